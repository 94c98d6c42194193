/*
 * Static helpers for an Android app: they turn images into Base64 JPEG text, convert epoch-second
 * strings to and from formatted text, check sign-up fields, report network, location and
 * permission state, and build backgrounds and typefaces for views. Every method is static, and the
 * only shared state is the public input filter field. Images take one path:
 * handleSamplingAndRotationBitmap finds the size with calculateInSampleSize, decodes, then
 * corrects orientation through rotateImageIfRequired and rotateImage; getBase64mage wraps that
 * path. Sign-up checks run through private validators that each return "OK" or a message. Colour
 * arguments are parsed with Color.parseColor, which throws IllegalArgumentException for
 * unrecognised strings.
 */
package com.drarovel.all_in_one.multiService.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.drarovel.all_in_one.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import top.defaults.drawabletoolbox.DrawableBuilder;

public class AppUtils {

    /**
     * Decodes the image at full resolution, without downsampling or EXIF rotation, and encodes it
     * as JPEG. If the stream is not a decodable image, decodeStream returns null and encodeImage
     * then throws NullPointerException.
     */
    public static String uriToBase64(Uri uri, Context context) throws Exception {
        InputStream imageStream = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
        return encodeImage(bitmap);
    }

    /**
     * Quality 100 is the JPEG maximum, so the output can be larger than the source file.
     * Base64.DEFAULT wraps the text with line breaks, so callers that need one unbroken string
     * must strip them.
     */
    private static String encodeImage(Bitmap bm)
    {
        ByteArrayOutputStream baos = new  ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG,100, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * The value is epoch seconds as text, so it is multiplied by 1000 to get the milliseconds Date
     * expects. Formatting uses the device's default locale and time zone. Non-numeric input throws
     * NumberFormatException.
     */
    public static String getDateTimeInDayFormat(String value) {
        SimpleDateFormat writeFormat = new SimpleDateFormat("EEE,dd MMM");
        Date date = new Date(Long.parseLong(value)*1000);
        return writeFormat.format(date);
    }

    /**
     * Same seconds-to-milliseconds conversion as getDateTimeInDayFormat, but only hour and minute
     * are kept, on a 24-hour clock.
     */
    public static String getTimeViaTimestamp(String value) {
        SimpleDateFormat writeFormat = new SimpleDateFormat("HH:mm");
        Date date = new Date(Long.parseLong(value)*1000);
        return writeFormat.format(date);
    }

    /**
     * Rejects any inserted text that contains a character other than an ASCII letter or digit.
     * Returning "" drops the whole insertion, and returning null keeps it unchanged. For example,
     * pasting "ab-c" inserts nothing, because the '-' fails and the loop returns at once. Accented
     * letters and spaces are rejected as well.
     */
    public static InputFilter filter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                // Each character is tested alone against the class, so the '*' lets the
                // single-character string match only when that character is in the class.
                if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*").matcher(String.valueOf(source.charAt(i))).matches()) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Returns true whenever the system reports an active network, whatever its type. It does not
     * test whether a remote host can be reached.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }


    /**
     * Checks run in a fixed order: username, phone, email, password. Only the first failing
     * message is returned, and "OK" means every check passed. For example, an empty username
     * together with a bad phone reports only "Username not Valid". A failing validator is called a
     * second time to get its message, which is harmless because each one is pure.
     */
    public static String validateUserWhileSignUp(String Username,String Email,String PhoneNo , String Password)
    {
        String error = "OK";
        if(!validateUsername(Username).equals("OK"))
        {
            error = validateUsername(Username);
        }
        else if(!validatePhone(PhoneNo).equals("OK"))
        {
            error = validatePhone(PhoneNo);
        }
        else if(!validateEmail(Email).equals("OK"))
        {
            error = validateEmail(Email);
        }
        else if(!validatePassword(Password).equals("OK"))
        {
            error = validatePassword(Password);
        }
        return error;
    }

    private static String validateEmail(String email)
    {
        // TextUtils.isEmpty also covers null, so a null email gives the error message rather than
        // an exception.
        if(!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches())
        {

              return "OK";

        }
        else
        {
            return "Email Not valid";
        }
    }
    private static String validatePhone(String phone)
    {

        // Exactly two conditions are tested: a '+' somewhere in the string and a total length of
        // 13. For example, "+123456789012" passes, while the same digits without '+' (length 12)
        // fail. A null phone throws NullPointerException.
        if(phone.contains("+") && (phone.length() == 13) ) {

           return "OK";

        }
        else
        {
            return "Phone No Not valid , Should be of 12 digit with <+> sign";
        }
    }

    private static String validatePassword(String password)
    {
        // Only length is measured, so any six characters pass. A null password throws
        // NullPointerException.
        if(password.length() < 6)
        {
            return "Please set atleast 6 digit in pasword";
        }
        else
        {
            return "OK";
        }
    }

    private static String validateUsername(String username)
    {
        // Any username of one or more characters passes.
        if(username.length() < 1)
        {
            return "Username not Valid";
        }
        else
        {
            return "OK";
        }
    }

    /**
     * Returns true if either the GPS or the network location provider is enabled. A provider whose
     * query throws is treated as disabled, because its flag keeps its initial false.
     */
    public static boolean checkGPSisOnOrNot(Context context) {
        boolean gps_enabled = false;
        boolean network_enabled = false;

        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        if (gps_enabled || network_enabled) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * The fields are joined without zero padding into "a-b-c h:m:00", taking the first three
     * arguments in order, and then parsed with the month-day-year pattern below in the device time
     * zone. The parsed milliseconds are divided by 1000 to give epoch seconds as text. If parsing
     * fails, the stack trace is printed and the empty string from the initial value is returned,
     * so callers must check for "".
     */
    public static String createTimestamp(int orderDateYearsince,int orderDateMonth,int orderDateDay, int orderTimeHour,int orderTimeMinute) {
        String timestamp = "";
        try {
            String dateStart = orderDateYearsince + "-" + orderDateMonth + "-" + orderDateDay + " " + orderTimeHour+":"+ orderTimeMinute+":"+"00";
            String pattern = "MM-dd-yyyy HH:mm:ss";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            Date d1 = simpleDateFormat.parse(dateStart);
            //convert milliseconds to seconds
            long sec = d1.getTime()/1000;
            //converting second to string and return
            timestamp = Long.toString(sec);
        }catch(Exception e){
            e.printStackTrace();
        }
        return timestamp;
    }

    /**
     * Before Android M, permissions are granted at install time, so the method returns true
     * without checking. It also returns true when context or permissions is null, or when no
     * permissions are passed. Otherwise it stops at the first permission that is not granted and
     * returns false.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * A top-to-bottom two-colour gradient. The eight radii are x/y pairs for the four corners, so
     * every corner is rounded by 8 pixels.
     */
    public static GradientDrawable getDarkColorGradient(String mStartColor ,String mendColor){
        GradientDrawable gradientDrawable  = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]
                {Color.parseColor(mStartColor),Color.parseColor(mendColor)});
        gradientDrawable.setCornerRadii(new float[] {8, 8, 8, 8, 8, 8, 8, 8});

        return gradientDrawable;
    }




    /**
     * Base64-decodes the text and reads the bytes as UTF-8. UTF-8 is always supported, so the
     * catch path, which would return null, is not reached in practice. Input that is not valid
     * Base64 makes Base64.decode throw IllegalArgumentException.
     */
    public static String decodeMapKey(String code)
    {
        byte[] data = Base64.decode(code, Base64.DEFAULT);
        String text = null;
        try {
            text = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return text;
    }



    /**
     * Decodes in two passes so a large photo is never fully loaded into memory. The first pass,
     * with inJustDecodeBounds set, fills in only outWidth and outHeight. That pass consumes the
     * stream, so it is closed and a fresh one is opened for the real decode at the chosen sample
     * size. The result is then rotated to match its EXIF orientation.
     */
    public static Bitmap handleSamplingAndRotationBitmap(Context context,  String filePath)
            throws IOException {
        int MAX_HEIGHT = 1024;
        int MAX_WIDTH = 1024;
        Uri imageUri = Uri.fromFile(new File(filePath));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream imageStream = context.getContentResolver().openInputStream(imageUri);
        BitmapFactory.decodeStream(imageStream, null, options);
        imageStream.close();
        options.inSampleSize = AppUtils.calculateInSampleSize(options, MAX_WIDTH, MAX_HEIGHT);
        options.inJustDecodeBounds = false;
        imageStream = context.getContentResolver().openInputStream(imageUri);
        Bitmap img = BitmapFactory.decodeStream(imageStream, null, options);
        return rotateImageIfRequired(img, imageUri);
    }

    /**
     * Starts from the rounded ratio of actual to requested size on each side and takes the smaller
     * one. It then raises the factor until the decoded pixel count is at most twice the requested
     * area. Example: 4000x1000 against 1024x1024 gives ratios 1 and 4, so the factor starts at 1.
     * Then 4,000,000 pixels is more than the 2,097,152 cap, so the factor rises to 2, and
     * 4,000,000/4 = 1,000,000 fits. Images within both limits keep 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = Math.round((float) height / (float) reqHeight);
            final int halfWidth = Math.round((float) width / (float) reqWidth);
            inSampleSize = halfHeight < halfWidth ? halfHeight : halfWidth;
            // width * height is computed in int before widening to float, so it is exact for
            // realistic image sizes.
            final float totalPixels = width * height;
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;

            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }


    /**
     * Reads the orientation tag from the file path. Only the three plain rotations are corrected;
     * mirrored, transposed, unknown or missing orientations return the bitmap unchanged.
     */
    private static Bitmap rotateImageIfRequired(Bitmap img, Uri selectedImage) throws IOException {
        ExifInterface ei = new ExifInterface(selectedImage.getPath());
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateImage(img, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateImage(img, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateImage(img, 270);
            default:
                return img;
        }
    }

    /**
     * Builds a rotated copy with filtering enabled and then recycles the source. The bitmap passed
     * in must not be used after this call.
     */
    private static Bitmap rotateImage(Bitmap img, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        img.recycle();
        return rotatedImg;
    }

    /**
     * Unlike uriToBase64, this encodes the downsampled, orientation-corrected bitmap from
     * handleSamplingAndRotationBitmap. The output is JPEG at quality 100 in wrapped Base64.
     */
    public static String getBase64mage(Context context,String mfilepath)throws Exception {
        Bitmap mImage = handleSamplingAndRotationBitmap(context,mfilepath);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        mImage .compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] mbyteArrayImage = baos.toByteArray();

        return Base64.encodeToString(mbyteArrayImage, Base64.DEFAULT);

    }

    /**
     * Three stops, fading from the start colour through the end colour into a fixed light grey.
     * The radii array rounds the top-left and top-right corners by 20 pixels and leaves the bottom
     * corners square.
     */
    public static GradientDrawable getGradientColorWithTopCurve(String mStartColor,String mEndColor){
        GradientDrawable gradientDrawable  = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]
                {Color.parseColor(mStartColor),Color.parseColor(mEndColor),Color.parseColor("#ececea")});
        gradientDrawable.setCornerRadii(new float[] {20, 20, 20, 20, 0, 0, 0, 0});

        return gradientDrawable;
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it through the context. The
     * pressed colour equals the normal colour, so a press does not change the background.
     */
    public static Drawable getRectangularRounded(int color, Context context) {
        Drawable drawable = new DrawableBuilder()
                .rectangle()
                .rounded()
                .solidColor(ContextCompat.getColor(context, color))
                .solidColorPressed(ContextCompat.getColor(context, color))
                .build();
        return drawable;
    }

    /**
     * The string is concatenated with "" before parsing, so a null argument becomes "null", which
     * parseColor rejects with IllegalArgumentException.
     */
    public static Drawable getRectangularRounded( String color) {
        Drawable drawable = new DrawableBuilder()
                .rectangle()
                .rounded()
                .solidColor(Color.parseColor(""+color))
                .solidColorPressed(Color.parseColor(""+color))
                .build();
        return drawable;
    }

    /**
     * Expects the hex digits without a leading '#', because one is prepended here. For example,
     * "ff0000" is parsed as "#ff0000", while "#ff0000" would become "##ff0000" and be rejected.
     * The stroke uses the fill colour, so the border cannot be seen.
     */
    public static Drawable getWidgetBackground( String color) {
        Drawable drawable = new DrawableBuilder()
                .rectangle()
                .rounded()
                .solidColor(Color.parseColor("#" + color))
                .strokeWidth(2)
                .strokeColor(Color.parseColor("#" + color))
                .solidColorPressed(Color.parseColor("#" + color))
                .build();
        return drawable;
    }

    /**
     * Resource-id variant with radius 5 on each corner. The String overload below uses 10, so the
     * two overloads do not give the same shape.
     */
    public static Drawable getRoundCornerBackground(int color, Context context) {
        Drawable drawable = new DrawableBuilder()
                .rectangle()
                .cornerRadii(5, 5, 5, 5)
                .solidColor(ContextCompat.getColor(context, color))
                .solidColorPressed(ContextCompat.getColor(context, color))
                .build();
        return drawable;
    }

    public static Drawable getRoundCornerBackground( String color) {
        Drawable drawable = new DrawableBuilder()
                .rectangle()
                .cornerRadii(10, 10, 10, 10)
                .solidColor(Color.parseColor(color))
                .solidColorPressed(Color.parseColor(color))
                .build();
        return drawable;
    }

    /**
     * The corners are set to 40 directly, whatever unit the builder applies.
     */
    public static Drawable get20DPRoundedCornerBackground( String color) {
        Drawable drawable = new DrawableBuilder()
                .rectangle()
                .cornerRadii(40, 40, 40, 40)
                .solidColor(Color.parseColor(color))
                .solidColorPressed(Color.parseColor(color))
                .build();
        return drawable;
    }

    /**
     * White at rest, with the given colour when pressed or selected, and a 2-pixel outline in the
     * stroke colour.
     */
    public static Drawable selectorButtonBackground(String strokeColor,String selectedColor) {
        Drawable drawable = new DrawableBuilder()
                .rectangle()
                .cornerRadii(20, 20, 20, 20)
                .solidColor(Color.parseColor("#ffffff"))
                .solidColorPressed(Color.parseColor(selectedColor))
                .solidColorSelected(Color.parseColor(selectedColor))
                .strokeColor(Color.parseColor(strokeColor))
                .strokeWidth(2)
                .build();
        return drawable;
    }


    /**
     * StateListDrawable uses the first entry whose states match. Pressed, selected and focused are
     * therefore tried in that order, and the empty state set is added last as the fallback that
     * matches everything. Adding the empty entry earlier would hide the other three. The pressed,
     * selected and focused shapes are identical and filled with fillColor. The default shape is
     * white with the same 20-pixel rounded corners and 2-pixel stroke.
     */
    public static StateListDrawable createStateListDrawable(String strokeColor,String fillColor) {
        StateListDrawable stateListDrawable = new StateListDrawable();

        GradientDrawable pressedDrawable = new GradientDrawable();
        pressedDrawable.setShape(GradientDrawable.RECTANGLE);
        pressedDrawable.setCornerRadii(new float[] {20, 20, 20, 20, 20, 20, 20, 20});
        pressedDrawable.setColor(Color.parseColor(fillColor));
        pressedDrawable.setStroke(2, Color.parseColor(strokeColor));
        stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, pressedDrawable);


        GradientDrawable selectedDrawable = new GradientDrawable();
        selectedDrawable.setShape(GradientDrawable.RECTANGLE);
        selectedDrawable.setCornerRadii(new float[] {20, 20, 20, 20, 20, 20, 20, 20});
        selectedDrawable.setColor(Color.parseColor(fillColor));
        selectedDrawable.setStroke(2, Color.parseColor(strokeColor));
        stateListDrawable.addState(new int[] {android.R.attr.state_selected}, selectedDrawable);

        GradientDrawable focuseddDrawable = new GradientDrawable();
        focuseddDrawable.setShape(GradientDrawable.RECTANGLE);
        focuseddDrawable.setCornerRadii(new float[] {20, 20, 20, 20, 20, 20, 20, 20});
        focuseddDrawable.setColor(Color.parseColor(fillColor));
        focuseddDrawable.setStroke(2, Color.parseColor(strokeColor));
        stateListDrawable.addState(new int[] {android.R.attr.state_focused}, focuseddDrawable);

        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setShape(GradientDrawable.RECTANGLE);
        normalDrawable.setCornerRadii(new float[] {20, 20, 20, 20, 20, 20, 20, 20});
        normalDrawable.setColor(Color.parseColor("#ffffff"));
        normalDrawable.setStroke(2, Color.parseColor(strokeColor));
        stateListDrawable.addState(new int[] {}, normalDrawable);


        return stateListDrawable;
    }



    /**
     * A ring wrapped in a rotation from 0 to 360 degrees, pivoted by the two 50 values, for an
     * animated spinner. With useLevelForRing false, the full ring is drawn whatever the drawable's
     * level. The ring has a white fill and an outline in the given colour.
     */
    public static Drawable getProgressbarDrawable(String color) {
        Drawable drawable = new DrawableBuilder()
                .rotate()
                .pivotX(50)
                .pivotY(50)
                .rotate(0, 360)
                .ring()
                .innerRadiusRatio((float) 3.0)
                .thicknessRatio((float) 3.0)
                .useLevelForRing(false)
                .size(56, 56)
                .strokeColor(Color.parseColor(color))
                .solidColor(Color.parseColor("#ffffff"))
                .solidColorPressed(Color.parseColor(color))
                .strokeWidth(1)
                .build();
        return drawable;
    }



    /**
     * Fill and pressed colours both come from the argument, and the outline is always white.
     */
    public static Drawable getRoundCornerBackgroundwithstrock(String background) {
        Drawable drawable = new DrawableBuilder()
                .rectangle()
                .cornerRadii(10, 10, 10, 10)
                .solidColor(Color.parseColor(background))
                .solidColorPressed(Color.parseColor(background))
                .strokeColor(Color.parseColor("#ffffff"))
                .strokeWidth(2)
                .build();
        return drawable;
    }

    /**
     * White fill with an 8-radius outline in the given colour. No pressed colour is set.
     */
    public static Drawable getRoundCornerOutline(String strokeColor) {
        Drawable drawable = new DrawableBuilder()
                .rectangle()
                .solidColor(Color.parseColor("#ffffff"))
                .cornerRadii(8, 8, 8, 8)
                .strokeColor(Color.parseColor(strokeColor))
                .strokeWidth(2)
                .build();
        return drawable;
    }

    public static Drawable getRoundCornerOutlineSecondaryColorFill(String strokeColor,String fillColor){
        Drawable drawable = new DrawableBuilder()
                .rectangle()
                .cornerRadii(10, 10, 10, 10)
                .strokeColor(Color.parseColor(strokeColor))
                .strokeWidth(2)
                .solidColor(Color.parseColor(fillColor))
                .build();
        return drawable;
    }

    /**
     * Two-colour top-to-bottom gradient with every corner rounded by 20 pixels.
     */
    public static GradientDrawable getGradientColor(String mStartColor,String mEndColor){
        GradientDrawable gradientDrawable  = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]
                {Color.parseColor(mStartColor),Color.parseColor(mEndColor) });
        gradientDrawable.setCornerRadius(20f);
        return gradientDrawable;
    }


    /**
     * Same three stops as getGradientColorWithTopCurve, including the light grey, but with no
     * corner radius, so the corners stay square.
     */
    public static GradientDrawable getGradientColorWithWhite(String mStartColor,String mEndColor){
        GradientDrawable gradientDrawable  = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]
                {Color.parseColor(mStartColor),Color.parseColor(mEndColor),Color.parseColor("#ececea") });

        return gradientDrawable;
    }

    /**
     * Only a 2-pixel outline is set, with no corner radius and no fill.
     */
    public static Drawable getRoundOutline(String strokeColor) {
        Drawable drawable = new DrawableBuilder()
                .rectangle()
                .strokeColor(Color.parseColor(strokeColor))
                .strokeWidth(2)
                .build();
        return drawable;
    }

    /**
     * The first two corner radii are 40 and the last two 0. The stroke uses the fill colour, so no
     * border is visible.
     */
    public static Drawable getTopRoundBackground(String color) {
        Drawable drawable = new DrawableBuilder()
                .rectangle()
                .solidColor(Color.parseColor(color))
                .cornerRadii(40, 40, 0, 0)
                .strokeColor(Color.parseColor(color))
                .strokeWidth(2)
                .build();
        return drawable;
    }

    /**
     * Same shape family as getTopRoundBackground, but with radius 10 and a separate outline
     * colour.
     */
    public static Drawable getTopRoundBackgroundWithPrimaryOutline(String color,String stroke) {
        Drawable drawable = new DrawableBuilder()
                .rectangle()
                .solidColor(Color.parseColor(color))
                .cornerRadii(10, 10, 0, 0)
                .strokeColor(Color.parseColor(stroke))
                .strokeWidth(2)
                .build();
        return drawable;
    }


    /**
     * Mirror of getTopRoundBackground: the first two radii are 0 and the last two 40.
     */
    public static Drawable getBottomRoundBackground(String color) {
        Drawable drawable = new DrawableBuilder()
                .rectangle()
                .solidColor(Color.parseColor(color))
                .cornerRadii(0, 0, 40, 40)
                .strokeColor(Color.parseColor(color))
                .strokeWidth(2)
                .build();
        return drawable;
    }

    /**
     * White-filled oval with a 4-width ring in the given colour. getFillCircle fills it with that
     * colour instead.
     */
    public static Drawable getCircleBackground(String color) {
        Drawable drawable = new DrawableBuilder()
                .oval()
                .strokeColor(Color.parseColor(color))
                .solidColor(Color.WHITE)
                .strokeWidth(4)
                .build();
        return drawable;
    }

    public static Drawable getFillCircle(String color) {
        Drawable drawable = new DrawableBuilder()
                .oval()
                .strokeColor(Color.parseColor(color))
                .solidColor(Color.parseColor(color))
                .strokeWidth(4)
                .build();
        return drawable;
    }



    /**
     * Same logic as setTextViewStyle, setEditTextViewStyle and setButtonText, each for its own
     * widget type. A size of 0 keeps the current size; any other value is passed to setTextSize,
     * which takes sp. The typeface changes only when the family is "Whitney", compared without
     * case. Then BOLD picks semibold, REGULAR picks light, and MEDIUM or any other value picks
     * medium. A null family or style throws NullPointerException.
     */
    public static void setRadioButton(RadioButton textView, float textSize,String customfonttype,String fontFamily,Context context){
        if (textSize!=0)
            textView.setTextSize(textSize);
        if (fontFamily.equalsIgnoreCase("Whitney")){
            if (customfonttype.equalsIgnoreCase("BOLD"))
                textView.setTypeface(ResourcesCompat.getFont(context,R.font.whitney_semibold));
            else if (customfonttype.equalsIgnoreCase("MEDIUM"))
                textView.setTypeface(ResourcesCompat.getFont(context,R.font.whitney_medium));
            else if (customfonttype.equalsIgnoreCase("REGULAR"))
                textView.setTypeface(ResourcesCompat.getFont(context,R.font.whitney_light));
            else
                textView.setTypeface(ResourcesCompat.getFont(context,R.font.whitney_medium));
        }
    }

    /**
     * TextView variant of setRadioButton; same size rule and the same Whitney weight mapping.
     */
    public static void setTextViewStyle(TextView textView, float textSize,String customfonttype,String fontFamily,Context context){
        if (textSize!=0)
            textView.setTextSize(textSize);
        if (fontFamily.equalsIgnoreCase("Whitney")){
            if (customfonttype.equalsIgnoreCase("BOLD"))
                textView.setTypeface(ResourcesCompat.getFont(context,R.font.whitney_semibold));
            else if (customfonttype.equalsIgnoreCase("MEDIUM"))
                textView.setTypeface(ResourcesCompat.getFont(context,R.font.whitney_medium));
            else if (customfonttype.equalsIgnoreCase("REGULAR"))
                textView.setTypeface(ResourcesCompat.getFont(context,R.font.whitney_light));
            else
                textView.setTypeface(ResourcesCompat.getFont(context,R.font.whitney_medium));
        }
    }

    /**
     * EditText variant of setRadioButton; other families leave the typeface unchanged.
     */
    public static void setEditTextViewStyle(EditText textView, float textSize,String customfonttype,String fontFamily,Context context){
        if (textSize!=0)
            textView.setTextSize(textSize);
        if (fontFamily.equalsIgnoreCase("Whitney")){
            if (customfonttype.equalsIgnoreCase("BOLD"))
                textView.setTypeface(ResourcesCompat.getFont(context,R.font.whitney_semibold));
            else if (customfonttype.equalsIgnoreCase("MEDIUM"))
                textView.setTypeface(ResourcesCompat.getFont(context,R.font.whitney_medium));
            else if (customfonttype.equalsIgnoreCase("REGULAR"))
                textView.setTypeface(ResourcesCompat.getFont(context,R.font.whitney_light));
            else
                textView.setTypeface(ResourcesCompat.getFont(context,R.font.whitney_medium));
        }
    }

    /**
     * Button variant of setRadioButton; an unrecognised style falls back to medium.
     */
    public static void setButtonText(Button textView, float textSize,String customfonttype,String fontFamily,Context context){
        if (textSize!=0)
            textView.setTextSize(textSize);
        if (fontFamily.equalsIgnoreCase("Whitney")){
            if (customfonttype.equalsIgnoreCase("BOLD"))
                textView.setTypeface(ResourcesCompat.getFont(context,R.font.whitney_semibold));
            else if (customfonttype.equalsIgnoreCase("MEDIUM"))
                textView.setTypeface(ResourcesCompat.getFont(context,R.font.whitney_medium));
            else if (customfonttype.equalsIgnoreCase("REGULAR"))
                textView.setTypeface(ResourcesCompat.getFont(context,R.font.whitney_light));
            else
                textView.setTypeface(ResourcesCompat.getFont(context,R.font.whitney_medium));
        }
    }





}

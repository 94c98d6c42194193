// Stand-in for Zaman's ZamanTextView (morxander zaman), which no registry here serves.
// A TextView for relative time: a text that is a Unix time (seconds or milliseconds, digits only) is
// shown as the time relative to now ("5 minutes ago"); any other text is shown as it is.
package morxander.zaman;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class ZamanTextView extends TextView {

    public ZamanTextView(Context context) {
        super(context);
    }

    public ZamanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZamanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text != null && text.length() > 0 && text.length() <= 13 && text.toString().matches("\\d+")) {
            long time = Long.parseLong(text.toString());
            if (text.length() <= 10) {
                time *= 1000L;
            }
            text = DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
        }
        super.setText(text, type);
    }
}

/*
 * Drives the app under Robolectric from the intro through a phone-and-password login into the
 * document screen, with the user_document flag on. It checks that two due documents are listed and
 * that submitting before any upload only shows a toast. It then uploads an image for the first
 * document and checks that the backend's user_documents table gains a row for it. The flags go in
 * through the base class's config before intro starts the first screen, and every step after that
 * waits for the screen it expects.
 */
package com.drarovel.all_in_one.multiService.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.docpackage.DocumentActivity;
import com.drarovel.all_in_one.multiService.ui.docpackage.PhotoUploaderActivity;
import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;
import com.sam.placer.PlaceHolderView;
import java.io.File;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The documents still due after logging in, when the configuration asks for them. */
public class DocumentTest extends OnboardingTestBase {

    @Test
    public void dueDocumentsAreListedBlockTheSubmitAndAreUploaded() {
        // Both flags are set before intro, so the first screens already read them.
        config("login.email", false);
        config("general_config.user_document", true);
        intro();
        app.click("llLogin");
        app.waitFor(NewLoginActivity.class, 5000);
        app.type("edt_phone_login", "9876500100");
        app.type("edt_pass_login", "secret12");
        app.click("login_btn");
        app.waitFor(DocumentActivity.class, 10000);
        PlaceHolderView list = (PlaceHolderView) app.view("placeholder");
        // The list may show its rows as direct children or only through its adapter, so a count of
        // 2 by either route ends the wait.
        app.waitUntil(() -> list.getChildCount() == 2 || list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 10000);

        // Submitting while documents are still due must stop at the upload_documennt toast, with
        // no screen change.
        app.click("submit");
        assertEquals(app.app.getString(R.string.upload_documennt), ShadowToast.getTextOfLatestToast());

        // Tapping the first document row opens the uploader, and the intent it gets must carry
        // DOCUMENT_ID "1", the id the stored upload is later looked up by.
        app.click("root_item_driver");
        PhotoUploaderActivity uploader = app.waitFor(PhotoUploaderActivity.class, 5000);
        assertEquals("1", uploader.getIntent().getStringExtra("DOCUMENT_ID"));

        // pick queues the app's own logo file as the chosen image, and tapping document_image then
        // takes it.
        app.pick(new File("src/main/res/drawable/app_logo.png"));
        app.click("document_image");
        app.click("submit");
        // After the upload is submitted the document list comes back, and the backend must now
        // hold a user_documents row for document "1".
        app.waitFor(DocumentActivity.class, 10000);
        assertNotNull(app.backend.store().find("user_documents", "document_id", "1"));
    }
}

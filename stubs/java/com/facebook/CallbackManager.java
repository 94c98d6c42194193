// Stand-in for the Facebook Android SDK (facebook-core): CallbackManager, which routes an
// activity result to the callback registered for its request code.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    /** Returns true when the result was for a registered callback (and was handled). */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}

// Stand-in for the ATS tracking-socket SDK (com.apporioinfolabs.ats_sdk): the outcome of
// removing the listeners.
package com.apporioinfolabs.ats_sdk;

public interface AtsOnRemoveMessageListener {
    void onRemoveSuccess(String message);

    void onRemoveFailed(String message);
}

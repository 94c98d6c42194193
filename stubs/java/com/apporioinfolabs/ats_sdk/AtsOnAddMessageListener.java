// Stand-in for the ATS tracking-socket SDK (com.apporioinfolabs.ats_sdk): the listener of an ATS
// id's socket messages.
package com.apporioinfolabs.ats_sdk;

public interface AtsOnAddMessageListener {
    void onRegistrationSuccess(String message);

    void onRegistrationFailed(String message);

    void onMessage(String message);
}

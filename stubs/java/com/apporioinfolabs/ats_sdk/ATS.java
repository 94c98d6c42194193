// Stand-in for the ATS tracking-socket SDK (com.apporioinfolabs.ats_sdk): ATS. There is no ATS
// socket server here: the messages for an ATS id come from the backend stand-in (or a test)
// through deliver(atsId, message), and reach the listeners registered for that id on the main
// looper. This device's own ATS id is made once per run (setAtsid(..) to choose it).
package com.apporioinfolabs.ats_sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ATS {

    private static String atsId = "ats-" + UUID.randomUUID();
    private static final Map<String, List<AtsOnAddMessageListener>> listeners = new LinkedHashMap<>();

    public static String getAtsid() {
        return atsId;
    }

    public static void setAtsid(String id) {
        atsId = id;
    }

    public static void startListeningAtsID(String id, AtsOnAddMessageListener listener) {
        if (id == null || id.trim().isEmpty()) {
            post(() -> listener.onRegistrationFailed("ATS id is empty"));
            return;
        }
        synchronized (listeners) {
            listeners.computeIfAbsent(id, k -> new ArrayList<>()).add(listener);
        }
        post(() -> listener.onRegistrationSuccess(id));
    }

    public static void removeAllListeners(AtsOnRemoveMessageListener listener) {
        synchronized (listeners) {
            listeners.clear();
        }
        post(() -> listener.onRemoveSuccess("all listeners removed"));
    }

    /** Whether a listener is registered for the ATS id. */
    public static boolean isListening(String id) {
        synchronized (listeners) {
            return listeners.containsKey(id);
        }
    }

    /** A socket message (JSON text) for the ATS id; returns how many listeners it reaches. */
    public static int deliver(String id, String message) {
        List<AtsOnAddMessageListener> to;
        synchronized (listeners) {
            List<AtsOnAddMessageListener> l = listeners.get(id);
            to = l == null ? new ArrayList<>() : new ArrayList<>(l);
        }
        for (AtsOnAddMessageListener l : to) post(() -> l.onMessage(message));
        return to.size();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}

/*
 * Fetches install referrer data from the Huawei App Gallery service when mode is 0 and from the
 * Google Play install referrer service for any other mode, and it reaches both client libraries
 * through reflection. startConnection builds a client and passes it a dynamic proxy of the
 * library's state listener, so the service's answer arrives later in invoke. On a successful
 * setup, invoke reads the referrer, hands it to the callback, sets connected and releases the
 * client. A disconnected response retries up to three times, one second apart. The lock guards
 * connected and client setup.
 */
package attribution;

import app.cache.AssetCache;

import ads.nativead.AdAnalytics;

import events.EventSender;

import android.content.Context;
import android.util.Log;

import attribution.TopicStore;
import attribution.ReferrerTracker;

import com.android.installreferrer.api.InstallReferrerStateListener;

import app.media.handler.PremiumDialogBinding;
import app.media.handler.MultiTypeHandler;

import referralsource.ReferrerSource;

import util.HashCombiner;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Each instance is the InvocationHandler behind every listener proxy it creates, so it must stay
 * reachable until the service calls back.
 */
public final class InstallReferrerHandler implements InvocationHandler {
    /**
     * 0 selects the Huawei branch in startConnection, endConnection and invoke, and every other
     * value selects the Play branch. Only the constructor gives 1 its own branch.
     */
    public final int mode;
    public final Context context;
    /**
     * Receiver for the result, read only when the service answers. In mode 0 it must be a
     * PremiumDialogBinding, otherwise a MultiTypeHandler, and each wraps a ReferrerTracker as its
     * target; if it is null, nothing is delivered.
     */
    public Object callback;
    public final Object lock;
    /**
     * Incremented before each retry and compared with 3, so at most three retries follow the first
     * attempt.
     */
    public int retryCount;
    /**
     * Set under lock only after a referrer has been delivered; from then on startConnection
     * returns false and both retry methods return at once.
     */
    public boolean connected;
    /**
     * The open reflective client, or null when none is open; each startConnection replaces it.
     */
    public Object connectionClient;
    /**
     * Mode 1 keeps the application context rather than the one passed in, and other modes keep the
     * context as given. Every mode starts with retryCount 0 and connected false.
     */
    public InstallReferrerHandler(Context context, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.retryCount = 0;
                this.context = context.getApplicationContext();
                this.lock = new Object();
                this.connected = false;
                return;
            default:
                this.retryCount = 0;
                this.context = context;
                this.lock = new Object();
                this.connected = false;
                return;
        }
    }

    /**
     * Builds the Huawei client reflectively: newBuilder(context), then setTest(false) on the
     * builder, then build(). A null builder or any exception yields null, which startConnection
     * reports as a failed start.
     */
    public static Object createHuaweiClient(Context context) {
        try {
            Object builder = AdAnalytics.invokeStatic("com.huawei.hms.ads.installreferrer.api.InstallReferrerClient", "newBuilder", new Class[]{Context.class}, context);
            if (builder == null) {
                return null;
            }
            builder.getClass().getDeclaredMethod("setTest", Boolean.TYPE).invoke(builder, Boolean.FALSE);
            return AdAnalytics.invokeMethod(builder, "build", new Object[0], null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies the three referrer fields out of the library's details object through reflective
     * getter calls, and returns null for null details. The EventSender constructor takes the
     * install-begin time before the click time, the reverse of the order they are read.
     */
    public static EventSender readHuaweiReferrer(Object details) {
        if (details == null) {
            return null;
        }
        String referrer = (String) AdAnalytics.invokeMethod(details, "getInstallReferrer", new Object[0], null);
        long clickTime = (Long) AdAnalytics.invokeMethod(details, "getReferrerClickTimestampSeconds", new Object[0], null);
        long installBeginTime = (Long) AdAnalytics.invokeMethod(details, "getInstallBeginTimestampSeconds", new Object[0], null);
        return new EventSender(referrer, installBeginTime, clickTime);
    }

    /**
     * Same reflective read as readHuaweiReferrer, with the same getter names, applied to the Play
     * library's details object.
     */
    public static EventSender readPlayReferrer(Object details) {
        if (details == null) {
            return null;
        }
        String referrer = (String) AdAnalytics.invokeMethod(details, "getInstallReferrer", new Object[0], null);
        long clickTime = (Long) AdAnalytics.invokeMethod(details, "getReferrerClickTimestampSeconds", new Object[0], null);
        long installBeginTime = (Long) AdAnalytics.invokeMethod(details, "getInstallBeginTimestampSeconds", new Object[0], null);
        return new EventSender(referrer, installBeginTime, clickTime);
    }

    /**
     * Ends the current client's connection reflectively and clears connectionClient, so the next
     * start builds a fresh client. If the library call throws, the error is printed and the field
     * is still cleared; with no client open this does nothing.
     */
    public final void endConnection() {
        switch (this.mode) {
            case 0:
                Object client = this.connectionClient;
                if (client != null) {
                    try {
                        AdAnalytics.invokeMethod(client, "endConnection", new Object[0], null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    this.connectionClient = null;
                    return;
                }
                return;
            default:
                Object playClient = this.connectionClient;
                if (playClient != null) {
                    try {
                        AdAnalytics.invokeMethod(playClient, "endConnection", new Object[0], null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    this.connectionClient = null;
                    return;
                }
                return;
        }
    }

    /**
     * Logs the Huawei referrer and then, if a callback is set, stores it as the tracker's
     * referral. The latch is counted down once whether or not details arrived, so a thread waiting
     * on the tracker is released even when there is no referral.
     */
    public void handleHuaweiReferrer(EventSender details) {
        if (details != null) {
            Log.d("HuaweiInstallReferrer", "installReferrer: " + ((String) details.referrer));
            Log.d("HuaweiInstallReferrer", "clickTime: " + details.clickTime);
            Log.d("HuaweiInstallReferrer", "installBeginTime: " + details.installBeginTime);
        }
        Object callbackObject = this.callback;
        if (callbackObject != null) {
            PremiumDialogBinding premiumDialogBinding = (PremiumDialogBinding) callbackObject;
            ReferrerTracker tracker = (ReferrerTracker) premiumDialogBinding.target;
            if (details != null) {
                String referrer = (String) details.referrer;
                Log.d("AttributionParams", "Retrieved referral from Huawei App Gallery - " + referrer);
                TopicStore store = tracker.topicStore;
                // The referral records Huawei as its source, with the referrer text and both
                // timestamps boxed as Long.
                AssetCache referral = new AssetCache(ReferrerSource.Huawei, referrer, Long.valueOf(details.clickTime), Long.valueOf(details.installBeginTime));
                // The referral is set on the store and saved to its storage before the latch is
                // released, so a released waiter can read it.
                store.referral = referral;
                referral.saveTo(store.storage);
                tracker.latch.countDown();
                return;
            }
            tracker.latch.countDown();
        }
    }

    /**
     * Returns at once if already connected. Otherwise it bumps retryCount and, while the count is
     * at most 3, sleeps one second and calls startConnection again. Starting from 0, retries run
     * with counts 1, 2 and 3, and a fourth call sees 4 and stops.
     */
    public void retryPlayConnection() {
        synchronized (this.lock) {
            if (this.connected) {
                return;
            }
        }
        int attempt = this.retryCount + 1;
        this.retryCount = attempt;
        if (attempt <= 3) {
            try {
                // The sleep runs on whichever thread called invoke.
                Thread.sleep(1000L);
                startConnection();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same rule as retryPlayConnection, applied to the Huawei branch.
     */
    public void retryHuaweiConnection() {
        synchronized (this.lock) {
            if (this.connected) {
                return;
            }
        }
        int attempt = this.retryCount + 1;
        this.retryCount = attempt;
        if (attempt <= 3) {
            try {
                Thread.sleep(1000L);
                startConnection();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true once the library's startConnection call has been made without throwing; the
     * referrer itself arrives later through invoke. Returns false if already connected, if context
     * is null, or if the client, listener class or proxy cannot be made.
     */
    public final boolean startConnection() {
        Class cls;
        Object listener;
        switch (this.mode) {
            case 0:
                Log.d("HuaweiInstallReferrer", "Attempting to retrieve Huawei referral info, attempt " + this.retryCount);
                synchronized (this.lock) {
                    // Releases any previous client first, so a retry does not leave two
                    // connections open.
                    endConnection();
                    if (!this.connected && this.context != null) {
                        // Stored before the null check, so a failed build leaves connectionClient
                        // null.
                        Object huaweiClient = createHuaweiClient(this.context);
                        this.connectionClient = huaweiClient;
                        if (huaweiClient == null) {
                            return false;
                        }
                        try {
                            // The Huawei listener interface is loaded by name because it is only
                            // reached reflectively; without it no listener proxy can be built.
                            cls = Class.forName("com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener");
                        } catch (Exception e) {
                            e.printStackTrace();
                            cls = null;
                        }
                        if (cls == null) {
                            return false;
                        }
                        try {
                            // The proxy implements the listener interface and routes every call on
                            // it to invoke on this object.
                            listener = Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, this);
                        } catch (IllegalArgumentException | NullPointerException e) {
                            e.printStackTrace();
                            listener = null;
                        }
                        if (listener == null) {
                            return false;
                        }
                        try {
                            // The explicit parameter type lets the reflective lookup find
                            // startConnection by the listener interface rather than by the proxy's
                            // own class.
                            AdAnalytics.invokeMethod(this.connectionClient, "startConnection", new Object[]{listener}, new Class[]{cls});
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return false;
                }
            default:
                Log.d("Tenjin", "Attempting to retrieve Play Store referral info, attempt " + this.retryCount + "1");
                synchronized (this.lock) {
                    endConnection();
                    if (!this.connected && this.context != null) {
                        try {
                            // The Play client is built as newBuilder(context).build() with no test
                            // setting, and any failure leaves connectionClient null.
                            this.connectionClient = AdAnalytics.invokeMethod(AdAnalytics.invokeStatic("com.android.installreferrer.api.InstallReferrerClient", "newBuilder", new Class[]{Context.class}, this.context), "build", new Object[0], null);
                        } catch (Exception e) {
                            e.printStackTrace();
                            this.connectionClient = null;
                        }
                        if (this.connectionClient == null) {
                            return false;
                        }
                        // Here the listener interface is referenced directly, while the client is
                        // still built and called reflectively.
                        Class<InstallReferrerStateListener> listenerClass = InstallReferrerStateListener.class;
                        if (listenerClass == null) {
                            return false;
                        }
                        try {
                            listener = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[]{listenerClass}, this);
                        } catch (IllegalArgumentException | NullPointerException e) {
                            e.printStackTrace();
                            listener = null;
                        }
                        if (listener == null) {
                            return false;
                        }
                        try {
                            AdAnalytics.invokeMethod(this.connectionClient, "startConnection", new Object[]{listener}, new Class[]{listenerClass});
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return false;
                }
        }
    }

    /**
     * Receives every call made on the listener proxy, and all calls return null. Only
     * onInstallReferrerSetupFinished with one Integer argument acts, and
     * onInstallReferrerServiceDisconnected is only logged. Code 0 reads and delivers the referrer;
     * -1 retries; 1, 2 and 3 release the waiting tracker with no referral; any other code just
     * ends the connection.
     */
    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object proxy, Method method, Object[] args) {
        switch (this.mode) {
            case 0:
                if (method == null) {
                    return null;
                }
                String name = method.getName();
                if (name == null) {
                    return null;
                }
                // A proxied call to a method with no parameters arrives with args null, so an
                // empty array keeps the length check uniform.
                if (args == null) {
                    args = new Object[0];
                }
                if (name.equals("onInstallReferrerSetupFinished")) {
                    if (args.length != 1) {
                        Log.d("HuaweiInstallReferrer", "InstallReferrer onInstallReferrerSetupFinished responseCode no result");
                    } else {
                        Object responseArg = args[0];
                        if (!(responseArg instanceof Integer)) {
                            Log.d("HuaweiInstallReferrer", "InstallReferrer onInstallReferrerSetupFinished responseCode not int");
                        } else {
                            int responseCode = ((Integer) responseArg).intValue();
                            HashCombiner.logResponse(responseCode, "installReferrer client response: ", "HuaweiInstallReferrer");
                            if (responseCode != -1) {
                                if (responseCode != 0) {
                                    if (responseCode != 1 && responseCode != 2 && responseCode != 3) {
                                        // These codes end the connection without counting down the
                                        // latch and without retrying.
                                        endConnection();
                                    } else {
                                        Object callbackObject = this.callback;
                                        // Releases a thread waiting on the tracker even though no
                                        // referral came.
                                        if (callbackObject != null) {
                                            ((ReferrerTracker) ((PremiumDialogBinding) callbackObject).target).latch.countDown();
                                        }
                                    }
                                } else {
                                    try {
                                        Object client = this.connectionClient;
                                        Object referrerDetails = null;
                                        if (client != null) {
                                            try {
                                                // If this read fails, referrerDetails stays null;
                                                // handleHuaweiReferrer then releases the latch with
                                                // no referral instead of retrying.
                                                referrerDetails = AdAnalytics.invokeMethod(client, "getInstallReferrer", new Object[0], null);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        handleHuaweiReferrer(readHuaweiReferrer(referrerDetails));
                                        // connected is set only after delivery, so an exception
                                        // while reading or delivering skips it and the catch below
                                        // retries.
                                        synchronized (this.lock) {
                                            this.connected = true;
                                        }
                                        endConnection();
                                    } catch (Exception e) {
                                        retryHuaweiConnection();
                                    }
                                }
                            } else {
                                retryHuaweiConnection();
                            }
                        }
                    }
                } else if (name.equals("onInstallReferrerServiceDisconnected")) {
                    Log.d("HuaweiInstallReferrer", "InstallReferrer onInstallReferrerServiceDisconnected");
                }
                return null;
            default:
                if (method == null) {
                    return null;
                }
                String methodName = method.getName();
                if (methodName == null) {
                    return null;
                }
                if (args == null) {
                    args = new Object[0];
                }
                if (methodName.equals("onInstallReferrerSetupFinished")) {
                    if (args.length != 1) {
                        Log.d("Tenjin", "InstallReferrer onInstallReferrerSetupFinished responseCode no result");
                    } else {
                        Object responseArg = args[0];
                        if (!(responseArg instanceof Integer)) {
                            Log.d("Tenjin", "InstallReferrer onInstallReferrerSetupFinished responseCode not int");
                        } else {
                            int responseCode = ((Integer) responseArg).intValue();
                            HashCombiner.logResponse(responseCode, "installReferrer client response: ", "Tenjin");
                            if (responseCode != -1) {
                                if (responseCode != 0) {
                                    if (responseCode != 1 && responseCode != 2 && responseCode != 3) {
                                        endConnection();
                                    } else {
                                        // On the Play branch the callback is a MultiTypeHandler,
                                        // whose target is also a ReferrerTracker.
                                        MultiTypeHandler multiTypeHandler = (MultiTypeHandler) this.callback;
                                        if (multiTypeHandler != null) {
                                            Log.d("AttributionParams", "No play store referral");
                                            ((ReferrerTracker) multiTypeHandler.target).latch.countDown();
                                        }
                                    }
                                } else {
                                    try {
                                        Object client = this.connectionClient;
                                        Object referrerDetails = null;
                                        if (client != null) {
                                            try {
                                                referrerDetails = AdAnalytics.invokeMethod(client, "getInstallReferrer", new Object[0], null);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        EventSender playReferrer = readPlayReferrer(referrerDetails);
                                        Log.d("Tenjin", "installReferrer: " + ((String) playReferrer.referrer));
                                        Log.d("Tenjin", "clickTime: " + playReferrer.clickTime);
                                        Log.d("Tenjin", "installBeginTime: " + playReferrer.installBeginTime);
                                        MultiTypeHandler multiTypeHandler = (MultiTypeHandler) this.callback;
                                        if (multiTypeHandler != null) {
                                            String referrer = (String) playReferrer.referrer;
                                            // The arguments go in the order click time,
                                            // install-begin time, referrer, and onReferralReceived
                                            // takes over delivery from here.
                                            multiTypeHandler.onReferralReceived(playReferrer.clickTime, playReferrer.installBeginTime, referrer);
                                        }
                                        // As on the Huawei branch, connected is set after delivery
                                        // and before the client is released.
                                        synchronized (this.lock) {
                                            this.connected = true;
                                        }
                                        endConnection();
                                    } catch (Exception e) {
                                        retryPlayConnection();
                                    }
                                }
                            } else {
                                retryPlayConnection();
                            }
                        }
                    }
                } else if (methodName.equals("onInstallReferrerServiceDisconnected")) {
                    Log.d("Tenjin", "InstallReferrer onInstallReferrerServiceDisconnected");
                }
                return null;
        }
    }
}

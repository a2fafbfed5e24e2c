/*
 * Bundles several unrelated one-shot jobs behind one Runnable, chosen by kind. Kind 0 bumps a
 * shared counter, 1 syncs a monotonic clock with an NTP server, 2 updates the SDK lifecycle with
 * false, 3 registers the user ID with the configured service, and 4 enables WebView debugging. Any
 * other kind loads the emoji provider inside a trace section. The clock job writes
 * MonotonicClock's static fields under its class lock, releases TimeSync.latch, and reschedules
 * itself on TimeSync.executor after a failure. The user ID job retries through SdkState.setUserId
 * when the service URL changed during the request.
 */
package app.measurement.tasks;

import app.emoji.EmojiProvider;
import app.generation.ProductRepository;
import app.logging.DotsIndicatorAttacher;
import app.support.MonotonicClock;
import app.support.TimeSync;
import app.support.Utils;
import app.text.HashCombiner;
import app.trace.TraceSupport;
import app.wrap.ErrorCode;
import app.wrap.ParamUtils;
import app.wrap.SdkLifecycle;
import app.wrap.SdkState;

import android.content.Context;
import android.os.SystemClock;
import android.os.Trace;
import android.webkit.WebView;

import com.google.android.gms.internal.measurement.zzkm;

import java.io.ByteArrayInputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ads.nativead.AdCallback;

public final class BackgroundTask implements Runnable {
    public static final BackgroundTask INSTANCE;
    public final int kind;

    static {
        BackgroundTask s0 = new BackgroundTask(0);
        INSTANCE = s0;
    }

    public BackgroundTask(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0, used by the shared INSTANCE, does nothing except increment this atomic
                // counter.
                zzkm.h.incrementAndGet();
                break;
            case 1: {
                // Once a sync has succeeded, later runs just release the latch without another
                // network exchange.
                if (MonotonicClock.ready) {
                    TimeSync.latch.countDown();
                } else {
                    DatagramSocket socket = null;
                    long responseElapsed;
                    long ntpNow;
                    try {
                        socket = new DatagramSocket();
                        // A 20-second receive timeout bounds the wait. A timeout throws into the
                        // Exception handler below, which schedules another attempt.
                        socket.setSoTimeout(20000);
                        InetAddress address = InetAddress.getByName("pool.ntp.org");
                        byte[] buffer = new byte[48];
                        // The request is a 48-byte packet sent to port 123, the standard NTP port.
                        // The same buffer receives the reply, so the request bytes are
                        // overwritten.
                        DatagramPacket request = new DatagramPacket(buffer, 0x30, address, 0x7b);
                        buffer[0] = 0x1b;
                        // Wall clock and elapsed realtime are sampled together, so the reply time
                        // can be derived from elapsed time and is unaffected by wall-clock changes
                        // during the exchange.
                        long clientWallClock = System.currentTimeMillis();
                        long clientElapsedTime = SystemClock.elapsedRealtime();
                        // The client wall time goes into the transmit field; an NTP server echoes
                        // it back in the originate field read from offset 24.
                        Utils.writeTimestamp(clientWallClock, buffer);
                        socket.send(request);
                        socket.receive(new DatagramPacket(buffer, 0x30));
                        responseElapsed = SystemClock.elapsedRealtime();
                        // Example: a request at wall 1000 ms and elapsed 500 ms, with the reply at
                        // elapsed 520 ms, gives responseTime 1020 ms.
                        long responseTime = clientWallClock + (responseElapsed - clientElapsedTime);
                        // NTP timestamps: seconds since 1900 followed by a 32-bit fraction of a second
                        long originateSeconds = Utils.readUInt32(buffer, 0x18);
                        // Each timestamp becomes Unix milliseconds. The fraction times 1000 over
                        // 2^32 gives milliseconds, so a fraction of 2^31 yields 500. Subtracting
                        // 2208988800 seconds moves from the 1900 epoch to 1970.
                        long originateTime = Utils.readUInt32(buffer, 0x1c) * 1000L / 4294967296L
                                + (originateSeconds - 2208988800L) * 1000L;
                        long serverReceiveSeconds = Utils.readUInt32(buffer, 0x20);
                        long serverReceiveTime = Utils.readUInt32(buffer, 0x24) * 1000L / 4294967296L
                                + (serverReceiveSeconds - 2208988800L) * 1000L;
                        long serverSendSeconds = Utils.readUInt32(buffer, 0x28);
                        long serverSendTime = Utils.readUInt32(buffer, 0x2c) * 1000L / 4294967296L
                                + (serverSendSeconds - 2208988800L) * 1000L;
                        // This is the NTP offset, ((server receive − originate) + (server send −
                        // response)) / 2. Example: originate 1000, receive 1600, send 1610 and
                        // response 1020 give (600 + 590) / 2 = 595, so ntpNow = 1020 + 595 = 1615.
                        long clockOffset = (serverSendTime - responseTime + (serverReceiveTime - originateTime)) / 2L;
                        ntpNow = responseTime + clockOffset;
                    } catch (Exception e) {
                        if (socket != null) {
                            socket.close();
                        }
                        // After an ordinary failure the socket is closed and the whole job is
                        // rescheduled 300 seconds later. The latch is not released here, so it
                        // counts down only after a sync has succeeded.
                        TimeSync.executor.schedule(this, 300L, TimeUnit.SECONDS);
                        return;
                    } catch (Throwable e) {
                        if (socket != null) {
                            socket.close();
                        }
                        throw e;
                    }
                    socket.close();
                    // The ready flag and the three base values are written together under the
                    // class lock. offsetMillis is the synced wall time minus elapsed realtime at
                    // the reply, so adding a later elapsed-realtime reading gives synced wall
                    // time.
                    synchronized (MonotonicClock.class) {
                        MonotonicClock.ready = true;
                        MonotonicClock.wallClockBaseMillis = ntpNow;
                        MonotonicClock.elapsedBaseMillis = responseElapsed;
                        MonotonicClock.offsetMillis = MonotonicClock.wallClockBaseMillis
                                - MonotonicClock.elapsedBaseMillis;
                        MonotonicClock.monotonicMillis();
                        System.currentTimeMillis();
                    }
                    TimeSync.latch.countDown();
                }
                return;
            }
            case 2:
                SdkLifecycle.update(false);
                return;
            case 3: {
                // Kind 3 sends the current user ID to the service URL read from config. i3 keeps
                // that URL so the retry check below can tell whether config changed meanwhile.
                DotsIndicatorAttacher.log("TapjoyConnect", "Setting userID to " + SdkState.userId, 4);
                String i3 = SdkState.getConfigValue("TJC_OPTION_SERVICE_URL");
                String u = HashCombiner.concat(i3, "set_publisher_user_id?");
                HashMap map = SdkState.baseParams();
                ParamUtils.putParam("app_id", SdkState.appId, map);
                map.putAll(SdkState.extraParams());
                // A null body leaves succeeded false.
                String response3 = ProductRepository.request(u, 0, ParamUtils.encodeParams(map, false), null, null).body;
                boolean succeeded = false;
                if (response3 != null) {
                    Document dot3;
                    try {
                        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                        // The response is untrusted: no document types or external entities
                        try {
                            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                        } catch (ParserConfigurationException ignored) {
                        }
                        factory.setExpandEntityReferences(false);
                        ByteArrayInputStream source = new ByteArrayInputStream(response3.getBytes("UTF-8"));
                        dot3 = factory.newDocumentBuilder().parse(source);
                    } catch (Exception localVar60) {
                        DotsIndicatorAttacher.error("TapjoyUtil", "buildDocument exception: " + localVar60.toString());
                        dot3 = null;
                    }
                    // A body that cannot be parsed counts as success, the same as an explicit
                    // true.
                    if (dot3 != null) {
                        String outcome = null;
                        // Success needs the first Success element's child node values,
                        // concatenated and trimmed, to equal the text true. A missing element,
                        // empty text or any other text is a failure.
                        Element localVar73 = (Element) dot3.getElementsByTagName("Success").item(0);
                        if (localVar73 != null) {
                            NodeList successData = localVar73.getChildNodes();
                            int size = successData.getLength();
                            String resultData = "";
                            for (int index = 0; index < size; index++) {
                                Node node = successData.item(index);
                                if (node != null) {
                                    resultData = HashCombiner.builderOf(resultData).append(node.getNodeValue()).toString();
                                }
                            }
                            if (resultData != null && !resultData.equals("")) {
                                outcome = resultData.trim();
                            }
                        }
                        if (outcome != null && outcome.equals("true")) {
                            succeeded = true;
                        }
                    } else {
                        succeeded = true;
                    }
                }
                // A failed request is retried once the config's service URL differs from the one
                // just used. triedFallbackUrl is set before setUserId is called, so this branch is
                // skipped while the flag stays set. Any other failure is reported and userIdFailed
                // is set.
                if (!succeeded && !SdkState.triedFallbackUrl
                        && !i3.equalsIgnoreCase(SdkState.getConfigValue("TJC_OPTION_SERVICE_URL"))) {
                    SdkState.triedFallbackUrl = true;
                    SdkState.setUserId(SdkState.userId);
                } else if (succeeded) {
                    DotsIndicatorAttacher.log("TapjoyConnect", "Set userID is successful", 4);
                    Context userConnectContext = SdkState.context;
                } else {
                    DotsIndicatorAttacher.reportError(new AdCallback(10, ErrorCode.SDK_ERROR, "Failed to set userID"), "TapjoyConnect");
                    SdkState.userIdFailed = true;
                }
                break;
            }
            case 4:
                DotsIndicatorAttacher.log("TapjoyLog", "Enabling WebView debugging", 3);
                // This setting applies to every WebView in the process.
                WebView.setWebContentsDebuggingEnabled(true);
                break;
            default:
                // The trace section is ended on both the normal and the throwing path, so begin
                // and end stay paired. Loading is skipped when no provider instance exists.
                try {
                    int traceLevel = TraceSupport.level;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiProvider.instance != null) {
                        EmojiProvider.get().load();
                    }
                } catch (Throwable e) {
                    int traceLevel = TraceSupport.level;
                    Trace.endSection();
                    throw e;
                }
                Trace.endSection();
                break;
        }

    }
}

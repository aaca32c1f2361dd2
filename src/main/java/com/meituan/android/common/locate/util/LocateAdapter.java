/*
 * Adapts one wrapped object to several unrelated callback interfaces. Each method casts wrapped to
 * the type it expects, so an instance serves only the interface that matches what it wraps, and a
 * mismatched call throws ClassCastException. It also holds the insertion step used when rebuilding
 * a balanced ByteString rope on a stack, and a static socket probe that checks whether a host
 * accepts connections on port 80.
 */
package com.meituan.android.common.locate.util;

import android.content.IntentFilter;

import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dianping.nvnetwork.ConfigManager;
import com.dianping.nvtunnelkit.ext.Callback;
import com.dianping.nvtunnelkit.kit.SessionState;
import com.meituan.android.httpdns.TypedHolder;
import com.meituan.passport.CountryInfoReceiver;
import com.meituan.passport.login.fragment.AccountLoginFragment;
import com.meituan.passport.utils.PassportUtils;
import com.meituan.passport.view.CountryCodeSelectListener;
import com.sankuai.gn.android.intermedia.StringResourceIds;
import com.sankuai.meituan.retrofit2.RequestFactory;
import com.sankuai.meituan.retrofit2.Request;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Stack;

import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.Ropes.RopeByteString;

import rx.functions.Func1;

import unnamed.ComposeHelpers;

/**
 * @ClassName: LocateAdapter
 */
public final class LocateAdapter implements
    Shape, Func1, Callback, CountryCodeSelectListener, RequestFactory {

    public static LocateAdapter instance;

    /**
     * The adapted object; its runtime type must match the method called, for example a Stack for
     * pushRope, a Path for i or a SessionState for invoke.
     */
    public Object wrapped;

    public LocateAdapter(Object object) {
        this.wrapped = object;
    }

    public LocateAdapter() {
    }

    @Override
    public Request create() {
        // Returns the wrapped Request itself rather than building a new one, so every call yields
        // the same object.
        return ((Request) this.wrapped);
    }

    @Override
    public void onSelectCountryCode() {
        AccountLoginFragment accountLoginFragment = (AccountLoginFragment) this.wrapped;
        // The receiver is registered once per fragment and only while it has a Context; later
        // selections reuse it.
        if (accountLoginFragment.countryInfoReceiver == null && accountLoginFragment.getContext() != null) {
            IntentFilter intentFilter = new IntentFilter("country_info");
            accountLoginFragment.countryInfoReceiver = new CountryInfoReceiver(accountLoginFragment);
            LocalBroadcastManager.getInstance(accountLoginFragment.getContext())
                .registerReceiver(accountLoginFragment.countryInfoReceiver, intentFilter);
        }
        // Parameters handed to openUrl: the fragment's class name under from, and noTitleBar set
        // to true.
        HashMap v = new HashMap<>();
        v.put("from", accountLoginFragment.getClass().getName());
        v.put("noTitleBar", "true");
        PassportUtils.openUrl(accountLoginFragment.getContext(),
            accountLoginFragment.getString(StringResourceIds.passport_choose_country_code_url), v);
    }

    /**
     * Pushes a piece onto the wrapped Stack while keeping the rope balanced: balanced pieces are
     * placed by size, and unbalanced ropes are split and their halves pushed left before right so
     * byte order is kept.
     */
    public void pushRope(ByteString byteString) {
        if (kotlin.reflect.jvm.internal.impl.protobuf.Ropes.isBalanced(byteString)) {
            int size = byteString.size();
            int[] minLengths = RopeByteString.minLengthByDepth;
            // On a miss, binarySearch returns minus the insertion point minus one, and the
            // correction turns that into the index of the largest entry not above size. Example:
            // with a table of 1,1,2,3,5,8 and size 4, the search returns -5, the index becomes 3
            // (value 3), and nextMinLength is 5.
            int binarySearch = Arrays.binarySearch(minLengths, size);
            if (binarySearch < 0) {
                binarySearch = (-(binarySearch + 1)) - 1;
            }
            int nextMinLength = minLengths[binarySearch + 1];
            Stack stack = (Stack) this.wrapped;
            // An empty stack, or a top piece at least the next depth's minimum, lets the piece go
            // on top unchanged.
            if (stack.isEmpty() || ((ByteString) stack.peek()).size() >= nextMinLength) {
                stack.push(byteString);
                return;
            }
            int minLength = minLengths[binarySearch];
            ByteString left = (ByteString) stack.pop();
            // Smaller pieces on top are merged into left, each popped piece placed before it to
            // keep byte order, until the top reaches minLength.
            while (!stack.isEmpty() && ((ByteString) stack.peek()).size() < minLength) {
                left = new RopeByteString((ByteString) stack.pop(), left);
            }
            RopeByteString rope = new RopeByteString(left, byteString);
            // The combined rope keeps absorbing pieces below it while they are shorter than the
            // minimum for the depth after its own total length, stopping at the first large-enough
            // piece or an empty stack.
            while (!stack.isEmpty()) {
                int[] depthLengths = RopeByteString.minLengthByDepth;
                int ropeDepth = Arrays.binarySearch(depthLengths, rope.totalLength);
                if (ropeDepth < 0) {
                    ropeDepth = (-(ropeDepth + 1)) - 1;
                }
                if (((ByteString) stack.peek()).size() >= depthLengths[ropeDepth + 1]) {
                    break;
                }
                rope = new RopeByteString((ByteString) stack.pop(), rope);
            }
            stack.push(rope);
            return;
        } else if (byteString instanceof RopeByteString) {
            RopeByteString ropeByteString = (RopeByteString) byteString;
            pushRope(ropeByteString.left);
            pushRope(ropeByteString.right);
            return;
        } else {
            // Any other ByteString subtype is rejected with an exception that names its class.
            String className = String.valueOf(byteString.getClass());
            StringBuilder sb = new StringBuilder(className.length() + 49);
            String message = ComposeHelpers.appendStrings(sb, "Has a new type of ByteString been created? Found ", className);
            throw new IllegalArgumentException(message);
        }
    }

    @Override
    public Outline i(long size, androidx.compose.ui.unit.k layoutDirection, androidx.compose.ui.unit.b density) {
        // Builds a generic outline from the wrapped Path on each call, ignoring size, layout
        // direction and density.
        return new Outline.Generic(((Path) this.wrapped));
    }

    @Override
    public Object call(Object obj) {
        // Ignores its argument and returns the wrapped ConfigManager's defaultValue.
        return ((ConfigManager) this.wrapped).defaultValue;
    }

    @Override
    public void invoke() {
        // Forwards to the SessionState's callback and does nothing while that callback is null.
        Callback callback = ((SessionState) this.wrapped).callback;
        if (callback != null) {
            callback.invoke();
        }
    }

    public static boolean isHostReachable(int timeout, String host) {
        Socket socket = null;
        try {
            socket = new Socket();
            // The InetSocketAddress constructor resolves the host name, so the lookup falls
            // outside the connect timeout.
            InetSocketAddress inetSocketAddress = new InetSocketAddress(host, 80);
            // A timeout of zero or less connects with no time limit, and the call blocks until the
            // connection succeeds or fails.
            if (timeout <= 0) {
                socket.connect(inetSocketAddress);
            } else {
                socket.connect(inetSocketAddress, timeout);
            }
            boolean isConnected = socket.isConnected();
            if (isConnected) {
                try {
                    socket.close();
                } catch (Throwable th) {
                }
                return true;
            }
            try {
                socket.close();
            } catch (Throwable th2) {
            }
            return false;
        } catch (Throwable th3) {
            try {
                TypedHolder.getInstance().getClass();
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (Throwable th4) {
                    }
                }
                // A failure while resolving or connecting ends here: the socket is closed if one
                // was created and false is returned.
                return false;
            } catch (Throwable th5) {
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (Throwable th6) {
                    }
                }
                // If the step above throws, the socket is still closed before that throwable
                // propagates.
                throw th5;
            }
        }
    }

}

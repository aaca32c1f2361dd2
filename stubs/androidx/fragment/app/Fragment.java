// Stand-in for AndroidX Fragment (not served here): a fragment knows its host activity and its
// parent fragment; when a transaction adds it, it makes its view (onCreateView) in its container
// and is told the view is there (onViewCreated).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity host;
    Fragment parent;
    View view;
    private Bundle arguments;
    String tag;

    public final FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    /** Retained fragments would outlive a configuration change; this host never recreates them. */
    public void setRetainInstance(boolean retain) {
    }

    public final boolean isAdded() {
        return host != null;
    }

    public final Fragment getParentFragment() {
        return parent;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public final View getView() {
        return view;
    }

    /** Told when a transaction adds it, before its view is made. */
    /** Called when the fragment is attached to its host's context. */
    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    /** Lifecycle steps this host does not drive; pages override them for their own state. */
    public void onPause() {
    }

    public void onStop() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Starts the activity from the host, which hands its result to its fragments. */
    public void startActivityForResult(Intent intent, int requestCode) {
        // When not added, host is null and this throws NullPointerException, unlike AndroidX,
        // which throws IllegalStateException.
        host.startActivityForResult(intent, requestCode);
    }

    /** The answer of an activity this fragment started for a result. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public final Resources getResources() {
        return getContext().getResources();
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }

    /** The manager that added it, the host activity's. */
    public final h0 getFragmentManager() {
        // Always the activity's manager here, even for a fragment added through a child manager,
        // unlike AndroidX.
        return host == null ? null : host.getSupportFragmentManager();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public final String getTag() {
        return tag;
    }

    /** Added, with its view made and shown. */
    public final boolean isVisible() {
        return isAdded() && view != null && view.getWindowToken() != null && view.getVisibility() == View.VISIBLE;
    }

    /** This host does not drive the lifecycle: a fragment counts as resumed while it is shown. */
    public final boolean isResumed() {
        return isVisible();
    }

    public final String getString(int resId) {
        return getContext().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }

    private h0 childFragmentManager;

    /** The manager of the fragments this fragment hosts. */
    public final h0 getChildFragmentManager() {
        if (childFragmentManager == null) {
            childFragmentManager = new h0(host);
        }
        return childFragmentManager;
    }

    /** A permission request's result handed on by the host activity; a plain fragment ignores it. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}

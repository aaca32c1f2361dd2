package com.sankuai.meituan.navigation;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.a;

import com.sankuai.gn.android.intermedia.R;
import com.sankuai.meituan.navigation.common.NavigationEvent;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Moves between the pages of one container view (the host): each destination id names a page
 * (a fragment class) and its label. navigate shows a destination's page in the host and puts it
 * on the back stack; navigateUp drops the top entry and shows the one below again. The listeners
 * hear of each page shown, by its label. The host keeps its controller as a view tag.
 */
public class NavController {
    public final ViewGroup host;
    /** One event per page on the stack, the page shown last. */
    public final ArrayDeque<NavigationEvent> backStack = new ArrayDeque<>();
    /**
     * entries and backStack are pushed and popped together, so their tops always describe the same
     * page.
     */
    private final ArrayDeque<Entry> entries = new ArrayDeque<>();
    private final Map<Integer, Destination> destinations = new HashMap<>();
    private final List<NavListener> listeners = new ArrayList<>();

    public NavController(ViewGroup host) {
        this.host = host;
    }

    /**
     * The controller of the nearest host at or above the view; a container with none above it
     * becomes a host itself.
     */
    public static NavController find(View view) {
        // Walks up through the parent views and stops at a parent that isn't a View, such as the
        // view root.
        for (View current = view; current != null; ) {
            Object controller = current.getTag(R.id.nav_controller_view_tag);
            if (controller instanceof NavController) {
                return (NavController) controller;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        // Reached only when no view at or above this one has a controller; then the starting view
        // itself must be a container.
        if (!(view instanceof ViewGroup)) {
            throw new IllegalStateException("View " + view + " does not have a NavController set");
        }
        NavController controller = new NavController((ViewGroup) view);
        view.setTag(R.id.nav_controller_view_tag, controller);
        return controller;
    }

    public void addDestination(int id, CharSequence label, Class<? extends Fragment> page) {
        // Adding an id again replaces the earlier page.
        destinations.put(id, new Destination(label, page));
    }

    public void addStackListener(NavListener listener) {
        listeners.add(listener);
        if (!backStack.isEmpty()) {
            // A listener added late is told the current page at once.
            listener.onNavigate(backStack.peekLast());
        }
    }

    /** Shows the destination's page with the arguments; options are not used by this host. */
    public void navigate(int destinationId, Bundle args, Object options) {
        Destination destination = destinations.get(destinationId);
        if (destination == null) {
            throw new IllegalArgumentException("navigation destination " + destinationId + " is unknown to this NavController");
        }
        // Both stacks are pushed before show, so listeners see the new page's event.
        entries.addLast(new Entry(destination, args));
        backStack.addLast(new NavigationEvent(destination.label()));
        show(entries.peekLast());
    }

    /** Goes back one page; false, and nothing changes, when the current page is the first. */
    public boolean navigateUp() {
        // With one page or none there is nothing to go back to.
        if (entries.size() < 2) {
            return false;
        }
        entries.removeLast();
        backStack.removeLast();
        show(entries.peekLast());
        return true;
    }

    private void show(Entry entry) {
        Fragment page;
        try {
            // Each show makes a new page instance, so going back rebuilds the page below rather
            // than restoring it; pages need an accessible no-argument constructor.
            page = entry.destination().page().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create page " + entry.destination().page(), e);
        }
        page.setArguments(entry.args());
        // The host's context has to be a FragmentActivity, or this cast throws.
        a transaction = new a(((FragmentActivity) host.getContext()).getSupportFragmentManager());
        transaction.e(host.getId(), page, entry.destination().label().toString());
        transaction.i(true, true);
        NavigationEvent event = backStack.peekLast();
        // Iterates over a copy, so a listener may add listeners while it is being told.
        for (NavListener listener : new ArrayList<>(listeners)) {
            listener.onNavigate(event);
        }
    }

    private record Destination(CharSequence label, Class<? extends Fragment> page) {
    }

    private record Entry(Destination destination, Bundle args) {
    }
}

/*
 * No-argument Kotlin function that passes one route singleton, chosen by type, to a static method
 * of A and returns Unit. Every type except 6 calls A.n with the settings, complaint, system
 * message list, personal info, deregister or about route; type 6 alone calls A.p, with IndexRoute.
 * Several types share a route: 5 and 7 both use AboutRoute, 1 and 8 use ComplaintRoute, and 4 and
 * 9 use DeregisterRoute.
 */
package unnamed;

import androidx.navigation.A;

public final class NavigationClickAction implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final A navController;

    public NavigationClickAction(A navController, int ordinal) {
        this.type = ordinal;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                SettingsRoute settingsRoute = SettingsRoute.INSTANCE;
                A.n(this.navController, settingsRoute);
                return kotlin.Unit.INSTANCE;
            case 1:
                ComplaintRoute complaintRoute = ComplaintRoute.INSTANCE;
                A.n(this.navController, complaintRoute);
                return kotlin.Unit.INSTANCE;
            case 2:
                A.n(this.navController, SystemMessageListRoute.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 3:
                PersonalInfoRoute route = PersonalInfoRoute.INSTANCE;
                A.n(this.navController, route);
                return kotlin.Unit.INSTANCE;
            case 4:
                DeregisterRoute route2 = DeregisterRoute.INSTANCE;
                A.n(this.navController, route2);
                return kotlin.Unit.INSTANCE;
            case 5:
                A.n(this.navController, AboutRoute.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 6:
                IndexRoute route3 = IndexRoute.INSTANCE;
                A.p(this.navController, route3);
                return kotlin.Unit.INSTANCE;
            case 7:
                // androidx.navigation.A is the same class imported as A, so case 7 does exactly
                // what case 5 does.
                androidx.navigation.A.n(this.navController, AboutRoute.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 8:
                androidx.navigation.A.n(this.navController, ComplaintRoute.INSTANCE);
                return kotlin.Unit.INSTANCE;
            // Type 9 and every higher value land here.
            default:
                A.n(this.navController, DeregisterRoute.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}

/*
 * Builds ten androidx.compose.runtime.internal.a wrappers once, during class initialization, and
 * exposes them as public static final fields. Each wrapper is built around a static content object
 * taken from PersonalScreenContents or PersonalButtonContents, with its own distinct int constant
 * and false as its third argument. The class is abstract and declares only static members, so the
 * fields are read through the class name.
 */
package compose.personal;

public abstract class PersonalComposableSingletons {
    public static final androidx.compose.runtime.internal.a topBarLambda;
    public static final androidx.compose.runtime.internal.a bottomBarLambda;
    public static final androidx.compose.runtime.internal.a dialogLambda;
    public static final androidx.compose.runtime.internal.a sheetLambda;
    public static final androidx.compose.runtime.internal.a cardLambda;
    public static final androidx.compose.runtime.internal.a listItemLambda;
    public static final androidx.compose.runtime.internal.a footerLambda;
    public static final androidx.compose.runtime.internal.a headerLambda;
    public static final androidx.compose.runtime.internal.a iconLambda;
    public static final androidx.compose.runtime.internal.a labelLambda;

    static {
        // Each wrapper's content is the field read on the line just above it, whatever the
        // wrapper's own name says. For example, topBarLambda wraps personalInfoTitle and
        // bottomBarLambda wraps backIconButton.
        PersonalScreenContents lambda = compose.personal.PersonalScreenContents.personalInfoTitle;
        topBarLambda = new androidx.compose.runtime.internal.a( 245010618, lambda, false );
        PersonalScreenContents lambda2 = compose.personal.PersonalScreenContents.backIconButton;
        bottomBarLambda = new androidx.compose.runtime.internal.a( -1682511365, lambda2, false );
        PersonalButtonContents lambda3 = PersonalButtonContents.topAppBarContent;
        // dialogLambda wraps topAppBarContent and sheetLambda wraps snackbarContent, so look up
        // the source field before reusing a wrapper by its name.
        dialogLambda = new androidx.compose.runtime.internal.a( 1377403887, lambda3, false );
        PersonalButtonContents lambda4 = compose.personal.PersonalButtonContents.snackbarContent;
        sheetLambda = new androidx.compose.runtime.internal.a( 1464552845, lambda4, false );
        PersonalButtonContents lambda5 = compose.personal.PersonalButtonContents.spacerItemSmall;
        cardLambda = new androidx.compose.runtime.internal.a( 1707705533, lambda5, false );
        PersonalButtonContents lambda6 = PersonalButtonContents.spacerItemSmallAlt;
        listItemLambda = new androidx.compose.runtime.internal.a( 1575931, lambda6, false );
        PersonalButtonContents lambda7 = compose.personal.PersonalButtonContents.spacerItemLarge;
        footerLambda = new androidx.compose.runtime.internal.a( -1704553671, lambda7, false );
        PersonalScreenContents lambda8 = compose.personal.PersonalScreenContents.nicknamePlaceholder;
        headerLambda = new androidx.compose.runtime.internal.a( -136020710, lambda8, false );
        PersonalScreenContents lambda9 = PersonalScreenContents.slogan;
        iconLambda = new androidx.compose.runtime.internal.a( -1105186226, lambda9, false );
        PersonalScreenContents lambda10 = compose.personal.PersonalScreenContents.emptyBlockOne;
        labelLambda = new androidx.compose.runtime.internal.a( -49933721, lambda10, false );
    }
}

/*
 * Builds eleven androidx.compose.runtime.internal.a wrappers in its static initializer and
 * publishes them as public static final fields. Each wrapper pairs a distinct int constant with a
 * static content object from PersonalScreenContents or PersonalButtonContents and the value false.
 * None of these constants repeats one used in PersonalComposableSingletons. The fields are final
 * and set only in the static block, so each holds one wrapper for as long as the class stays
 * loaded.
 */
package compose.personal;

public abstract class PersonalLambdaSingletons {
    public static final androidx.compose.runtime.internal.a chipLambda;
    public static final androidx.compose.runtime.internal.a badgeLambda;
    public static final androidx.compose.runtime.internal.a tabLambda;
    public static final androidx.compose.runtime.internal.a rowLambda;
    public static final androidx.compose.runtime.internal.a menuLambda;
    public static final androidx.compose.runtime.internal.a sliderLambda;
    public static final androidx.compose.runtime.internal.a switchLambda;
    public static final androidx.compose.runtime.internal.a dividerLambda;
    public static final androidx.compose.runtime.internal.a avatarLambda;
    public static final androidx.compose.runtime.internal.a tooltipLambda;
    public static final androidx.compose.runtime.internal.a snackbarLambda;

    static {
        PersonalScreenContents lambda = PersonalScreenContents.emptyBlockTwo;
        chipLambda = new androidx.compose.runtime.internal.a( 54245044, lambda, false );
        PersonalScreenContents lambda2 = PersonalScreenContents.backIconSmall;
        badgeLambda = new androidx.compose.runtime.internal.a( -200202187, lambda2, false );
        PersonalButtonContents lambda3 = PersonalButtonContents.snackbarContentAlt;
        tabLambda = new androidx.compose.runtime.internal.a( 651722823, lambda3, false );
        // The two contents classes alternate in no fixed pattern: rowLambda wraps
        // listChangeHandler, and sliderLambda wraps cancelFollowButton.
        PersonalButtonContents lambda4 = PersonalButtonContents.listChangeHandler;
        rowLambda = new androidx.compose.runtime.internal.a( 1413732604, lambda4, false );
        PersonalScreenContents lambda5 = PersonalScreenContents.emptyBlockThree;
        menuLambda = new androidx.compose.runtime.internal.a( 1878312093, lambda5, false );
        PersonalButtonContents lambda6 = PersonalButtonContents.cancelFollowButton;
        sliderLambda = new androidx.compose.runtime.internal.a( 344967478, lambda6, false );
        PersonalButtonContents lambda7 = PersonalButtonContents.continueSupportButton;
        switchLambda = new androidx.compose.runtime.internal.a( 2120767154, lambda7, false );
        PersonalScreenContents lambda8 = PersonalScreenContents.warningText;
        dividerLambda = new androidx.compose.runtime.internal.a( 1550720643, lambda8, false );
        PersonalScreenContents lambda9 = PersonalScreenContents.thanksText;
        avatarLambda = new androidx.compose.runtime.internal.a( -908403806, lambda9, false );
        PersonalScreenContents lambda10 = PersonalScreenContents.wishMessage;
        tooltipLambda = new androidx.compose.runtime.internal.a( 927439041, lambda10, false );
        // snackbarLambda wraps goToGalleryButton. The contents fields named snackbarContent and
        // snackbarContentAlt are held by sheetLambda in PersonalComposableSingletons and by
        // tabLambda here.
        PersonalButtonContents lambda11 = PersonalButtonContents.goToGalleryButton;
        snackbarLambda = new androidx.compose.runtime.internal.a( -691105624, lambda11, false );
    }
}

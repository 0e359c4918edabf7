/*
 * Maps a transition index from 0 to 64 either to a new transition object from the imageeditor
 * library or to the drawable resource id of its thumbnail, using two switches that share the same
 * numbering. Index i in createTransition pairs with R.drawable.transition_(i+1) in
 * getTransitionDrawable, so the two tables must be edited together, since inserting a case in one
 * shifts every later pairing. Indices outside the range give null from createTransition and 0 from
 * getTransitionDrawable. The class also holds three public static fields that neither method
 * reads.
 */
package com.like.video.maker.slowmotion.utils;

import com.like.video.maker.slowmotion.R;

/**
 * Only static members are declared, so callers use the class without an instance, though the
 * implicit public constructor still allows one to be created.
 */
public class TransitionHelper {
    /**
     * Global mutable flag that starts as false. Neither method in this class reads or writes it,
     * and any class can change it at any time without synchronization.
     */
    public static boolean isEnabled = false;
    /**
     * Also starts as false and is not touched by either method here. Being public and non-final,
     * it can be reassigned from anywhere.
     */
    public static boolean isVisible = false;

    /**
     * Non-final key string that can be read and reassigned from anywhere. No code in this class
     * uses it, so changing its value affects only the callers that look it up.
     */
    public static String configKey = "isrategiven";

    /**
     * Builds a new transition on every call, so two calls never return the same instance. For
     * example, which 9 gives a CircleTransition, while 65 or -1 gives null, so the result must be
     * checked for null before use.
     */
    public static com.createchance.imageeditor.transitions.AbstractTransition createTransition(int which) {
        // The case order fixes which effect each index selects, and after the first two entries it
        // mostly follows class names. Reordering cases changes the effect that every existing
        // index produces.
        switch (which) {
            // Index 0 is WindowSliceTransition, paired with the thumbnail transition_1.
            case 0:
                return new com.createchance.imageeditor.transitions.WindowSliceTransition();
            case 1:
                return new com.createchance.imageeditor.transitions.InvertedPageCurlTransition();
            case 2:
                return new com.createchance.imageeditor.transitions.AngularTransition();
            case 3:
                return new com.createchance.imageeditor.transitions.BounceTransition();
            case 4:
                return new com.createchance.imageeditor.transitions.BowTieHorizontalTransition();
            case 5:
                return new com.createchance.imageeditor.transitions.BowTieVerticalTransition();
            case 6:
                return new com.createchance.imageeditor.transitions.BurnTransition();
            case 7:
                return new com.createchance.imageeditor.transitions.ButterflyWaveScrawlerTransition();
            case 8:
                return new com.createchance.imageeditor.transitions.CannabisLeafTransition();
            case 9:
                return new com.createchance.imageeditor.transitions.CircleTransition();
            // Index 10 gives CircleCropTransition, and its thumbnail is transition_11 in
            // getTransitionDrawable.
            case 10:
                return new com.createchance.imageeditor.transitions.CircleCropTransition();
            case 11:
                return new com.createchance.imageeditor.transitions.CircleOpenTransition();
            // ColorPhase at 12 comes before ColorDistance at 13, another place where the order
            // departs from the names.
            case 12:
                return new com.createchance.imageeditor.transitions.ColorPhaseTransition();
            case 13:
                return new com.createchance.imageeditor.transitions.ColorDistanceTransition();
            case 14:
                return new com.createchance.imageeditor.transitions.CrazyParametricFunTransition();
            case 15:
                return new com.createchance.imageeditor.transitions.CrossHatchTransition();
            case 16:
                return new com.createchance.imageeditor.transitions.CrossWarpTransition();
            case 17:
                return new com.createchance.imageeditor.transitions.CrossZoomTransition();
            case 18:
                return new com.createchance.imageeditor.transitions.CubeTransition();
            case 19:
                return new com.createchance.imageeditor.transitions.DirectionalTransition();
            case 20:
                return new com.createchance.imageeditor.transitions.DirectionalWarpTransition();
            case 21:
                return new com.createchance.imageeditor.transitions.DirectionalWipeTransition();
            case 22:
                return new com.createchance.imageeditor.transitions.DoomScreenTransition();
            case 23:
                return new com.createchance.imageeditor.transitions.DoorWayTransition();
            case 24:
                return new com.createchance.imageeditor.transitions.DreamyTransition();
            case 25:
                return new com.createchance.imageeditor.transitions.DreamyZoomTransition();
            // Index 26 is FadeTransition, shown by transition_27, and FadeColor and FadeGrayScale
            // follow at 27 and 28.
            case 26:
                return new com.createchance.imageeditor.transitions.FadeTransition();
            case 27:
                return new com.createchance.imageeditor.transitions.FadeColorTransition();
            case 28:
                return new com.createchance.imageeditor.transitions.FadeGrayScaleTransition();
            case 29:
                return new com.createchance.imageeditor.transitions.FlyEyeTransition();
            case 30:
                return new com.createchance.imageeditor.transitions.GlitchDisplaceTransition();
            case 31:
                return new com.createchance.imageeditor.transitions.GlitchMemoriesTransition();
            case 32:
                return new com.createchance.imageeditor.transitions.GridFlipTransition();
            case 33:
                return new com.createchance.imageeditor.transitions.HeartTransition();
            case 34:
                return new com.createchance.imageeditor.transitions.HexagonalTransition();
            case 35:
                return new com.createchance.imageeditor.transitions.KaleidoScopeTransition();
            case 36:
                return new com.createchance.imageeditor.transitions.LinearBlurTransition();
            case 37:
                return new com.createchance.imageeditor.transitions.LuminanceMeltTransition();
            case 38:
                return new com.createchance.imageeditor.transitions.MorphTransition();
            case 39:
                return new com.createchance.imageeditor.transitions.MosaicTransition();
            case 40:
                return new com.createchance.imageeditor.transitions.MultiplyBlendTransition();
            case 41:
                return new com.createchance.imageeditor.transitions.PerlinTransition();
            case 42:
                return new com.createchance.imageeditor.transitions.PinWheelTransition();
            case 43:
                return new com.createchance.imageeditor.transitions.PixelizeTransition();
            case 44:
                return new com.createchance.imageeditor.transitions.PolarFunctionTransition();
            case 45:
                return new com.createchance.imageeditor.transitions.PolkaDotsCurtainTransition();
            case 46:
                return new com.createchance.imageeditor.transitions.RadialTransition();
            // RandomSquares sits at 47, so its thumbnail lookup is getTransitionDrawable(47),
            // which returns transition_48.
            case 47:
                return new com.createchance.imageeditor.transitions.RandomSquaresTransition();
            case 48:
                return new com.createchance.imageeditor.transitions.RippleTransition();
            case 49:
                return new com.createchance.imageeditor.transitions.RotateScaleFadeTransition();
            case 50:
                return new com.createchance.imageeditor.transitions.SimpleZoomTransition();
            case 51:
                return new com.createchance.imageeditor.transitions.SquaresWireTransition();
            case 52:
                return new com.createchance.imageeditor.transitions.SqueezeTransition();
            case 53:
                return new com.createchance.imageeditor.transitions.StereoViewerTransition();
            case 54:
                return new com.createchance.imageeditor.transitions.SwapTransition();
            case 55:
                return new com.createchance.imageeditor.transitions.SwirlTransition();
            case 56:
                return new com.createchance.imageeditor.transitions.UndulatingBurnOutTransition();
            case 57:
                return new com.createchance.imageeditor.transitions.WaterDropTransition();
            case 58:
                return new com.createchance.imageeditor.transitions.WindTransition();
            case 59:
                return new com.createchance.imageeditor.transitions.WindowBlindsTransition();
            case 60:
                return new com.createchance.imageeditor.transitions.WipeDownTransition();
            case 61:
                // WipeUp precedes WipeLeft and WipeRight, so 61 to 63 do not follow name order.
                return new com.createchance.imageeditor.transitions.WipeUpTransition();

            case 62:
                return new com.createchance.imageeditor.transitions.WipeLeftTransition();

            // WipeRight closes the Wipe group at 63, and its thumbnail is transition_64.
            case 63:
                return new com.createchance.imageeditor.transitions.WipeRightTransition();
            // 64 is the highest index handled, so any code that iterates over transitions must
            // stop at 65 entries to match both switches.
            case 64:
                return new com.createchance.imageeditor.transitions.ZoomInCirclesTransition();

        }
        // Reached for any index without a case, including negative ones.
        return null;
    }

    /**
     * Returns the thumbnail resource for a transition index, where the number in the drawable name
     * is the index plus one. For example, 0 gives transition_1 and 64 gives transition_65. The ids
     * come from the generated R class, so every named drawable must exist as a resource for this
     * to compile.
     */
    public static int getTransitionDrawable(int i) {
        switch (i) {
            // The mapping is a plain offset of one but is written case by case, so a new
            // transition needs a new case here as well, at the same index as in createTransition.
            case 0:
                return R.drawable.transition_1;
            case 1:
                return R.drawable.transition_2;
            case 2:
                return R.drawable.transition_3;
            case 3:
                return R.drawable.transition_4;
            case 4:
                return R.drawable.transition_5;
            case 5:
                return R.drawable.transition_6;
            case 6:
                return R.drawable.transition_7;
            case 7:
                return R.drawable.transition_8;
            case 8:
                return R.drawable.transition_9;
            case 9:
                return R.drawable.transition_10;
            // Index 10 maps to transition_11, matching CircleCropTransition at the same index
            // above.
            case 10:
                return R.drawable.transition_11;
            case 11:
                return R.drawable.transition_12;
            case 12:
                return R.drawable.transition_13;
            case 13:
                return R.drawable.transition_14;
            case 14:
                return R.drawable.transition_15;
            case 15:
                return R.drawable.transition_16;
            case 16:
                return R.drawable.transition_17;
            case 17:
                return R.drawable.transition_18;
            case 18:
                return R.drawable.transition_19;
            case 19:
                return R.drawable.transition_20;
            case 20:
                return R.drawable.transition_21;
            case 21:
                return R.drawable.transition_22;
            case 22:
                return R.drawable.transition_23;
            case 23:
                return R.drawable.transition_24;
            case 24:
                return R.drawable.transition_25;
            case 25:
                return R.drawable.transition_26;
            case 26:
                return R.drawable.transition_27;
            case 27:
                return R.drawable.transition_28;
            case 28:
                return R.drawable.transition_29;
            case 29:
                return R.drawable.transition_30;
            case 30:
                return R.drawable.transition_31;
            case 31:
                return R.drawable.transition_32;
            case 32:
                return R.drawable.transition_33;
            case 33:
                return R.drawable.transition_34;
            case 34:
                return R.drawable.transition_35;
            case 35:
                return R.drawable.transition_36;
            case 36:
                return R.drawable.transition_37;
            case 37:
                return R.drawable.transition_38;
            case 38:
                return R.drawable.transition_39;
            case 39:
                return R.drawable.transition_40;
            case 40:
                return R.drawable.transition_41;
            case 41:
                return R.drawable.transition_42;
            case 42:
                return R.drawable.transition_43;
            case 43:
                return R.drawable.transition_44;
            case 44:
                return R.drawable.transition_45;
            case 45:
                return R.drawable.transition_46;
            case 46:
                return R.drawable.transition_47;
            case 47:
                return R.drawable.transition_48;
            case 48:
                return R.drawable.transition_49;
            case 49:
                return R.drawable.transition_50;
            case 50:
                return R.drawable.transition_51;
            case 51:
                return R.drawable.transition_52;
            case 52:
                return R.drawable.transition_53;
            case 53:
                return R.drawable.transition_54;
            case 54:
                return R.drawable.transition_55;
            case 55:
                return R.drawable.transition_56;
            case 56:
                return R.drawable.transition_57;
            case 57:
                return R.drawable.transition_58;
            case 58:
                return R.drawable.transition_59;
            case 59:
                return R.drawable.transition_60;
            // Index 60 maps to transition_61, the thumbnail for WipeDownTransition. The cases for
            // 61 to 63 below follow the same WipeUp, WipeLeft, WipeRight order used in
            // createTransition.
            case 60:
                return R.drawable.transition_61;
            case 61:
                return R.drawable.transition_62;
            case 62:
                return R.drawable.transition_63;
            case 63:
                return R.drawable.transition_64;

            // Index 64, the last case, pairs transition_65 with ZoomInCirclesTransition.
            case 64:
                return R.drawable.transition_65;

        }
        // 0 is never a valid Android resource id, so callers can test for it to detect an index
        // with no thumbnail.
        return 0;
    }
}

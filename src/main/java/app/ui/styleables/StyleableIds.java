/*
 * Declares fixed int arrays that group numeric ids under names; nothing in the class reads or
 * computes them. Each array keeps its values in ascending numeric order. Many values recur across
 * arrays at different positions, so a value's index depends on which array it is looked up in.
 */
package app.ui.styleables;

public final class StyleableIds
{
    /**
     * Its first and third values also sit in attrGroupJ and other arrays at other indexes; for
     * example, 2130968943 is index 0 here but index 2 in attrGroupJ.
     */
    public static final int[] attrGroupA = new int[] {
            2130968943,
            2130969076,
            2130969469,
            2130969638,
            2130969642
    };

    /**
     * Single-value array, so code indexing it can only use position 0.
     */
    public static final int[] AutoShrinkTextView = new int[] {
            2130969304
    };

    public static final int[] attrGroupC = new int[] {
            2130969219,
            2130969221,
            2130969222
    };

    /**
     * The last value also appears in attrGroupA and contextualBanner. Groups share ids freely, and each
     * array is resolved on its own.
     */
    public static final int[] checkField = new int[] {
            2130968733,
            2130969523,
            2130969638
    };

    public static final int[] contextualBanner = new int[] {
            2130968660,
            2130968790,
            2130968891,
            2130968896,
            2130969218,
            2130969220,
            2130969296,
            2130969638,
            2130969689
    };

    /**
     * Holds the same two values as CurrencyInputView. The two arrays are separate objects and are indexed
     * separately.
     */
    public static final int[] CurrencyField = new int[] {
            2130968864,
            2130968866
    };

    /**
     * Identical contents to CurrencyField. Changing one does not change the other.
     */
    public static final int[] CurrencyInputView = new int[] {
            2130968864,
            2130968866
    };

    public static final int[] attrGroupH = new int[] {
            2130969536,
            2130969537
    };
    /**
     * Its third value, 2130968933, is also index 0 of SwitchField and index 2 of SelectField.
     */
    public static final int[] DeleteButton = new int[] {
            2130968820,
            2130968887,
            2130968933,
            2130969015
    };
    public static final int[] attrGroupJ = new int[] {
            16842766,
            16843087,
            2130968943,
            2130969428,
            2130969469
    };
    /**
     * Contains both CurrencyField values at indexes 1 and 2, where CurrencyField itself holds them
     * at 0 and 1; TotalBreakDownField also holds them at 1 and 2.
     */
    public static final int[] DiscountField = new int[] {
            16842766,
            2130968864,
            2130968866,
            2130968895,
            2130968943,
            2130969469,
            2130969659
    };

    public static final int[] attrGroupL = new int[] {
            16843087,
            2130969497
    };

    /**
     * 16843087, index 2 here, is index 0 of attrGroupL, attrGroupR and SelectField.
     */
    public static final int[] IconField = new int[] {
            16842904,
            16843041,
            16843087,
            2130969044,
            2130969050
    };
    /**
     * The largest array, with eighteen values; every value of attrGroupO and of UnderlineView also
     * appears here.
     */
    public static final int[] attrGroupN = new int[] {
            16842766,
            16843088,
            16843296,
            2130968943,
            2130968949,
            2130969106,
            2130969110,
            2130969289,
            2130969302,
            2130969398,
            2130969400,
            2130969428,
            2130969469,
            2130969470,
            2130969684,
            2130969690,
            2130969704,
            2130969705
    };
    /**
     * All nine values recur in attrGroupN at other positions; for example, 2130969110 is index 3
     * here and index 6 there.
     */
    public static final int[] attrGroupO = new int[] {
            16842766,
            16843088,
            16843296,
            2130969110,
            2130969289,
            2130969302,
            2130969398,
            2130969400,
            2130969690
    };

    /**
     * Its one value is also index 1 of ToolbarStatusLayout.
     */
    public static final int[] OfflineStatusBar = new int[] {
            2130969517
    };

    public static final int[] attrGroupQ = new int[] {
            2130968730,
            2130968923,
            2130969106,
            2130969359,
            2130969570
    };

    public static final int[] attrGroupR = new int[] {
            16843087,
            2130969504
    };

    public static final int[] SelectField = new int[] {
            16843087,
            2130968931,
            2130968933,
            2130968943,
            2130968949,
            2130969071,
            2130969106,
            2130969428,
            2130969469
    };

    /**
     * Both values also appear in SelectField, at indexes 2 and 6 instead of 0 and 1.
     */
    public static final int[] SwitchField = new int[] {
            2130968933, 2130969106
    };

    public static final int[] attrGroupU = new int[] {
            2130969566,
            2130969683
    };

    public static final int[] attrGroupV = new int[] {
            16842766,
            16843087,
            16843088,
            16843091,
            16843104,
            16843296,
            2130968623,
            2130968943,
            2130968949,
            2130969000,
            2130969001,
            2130969428,
            2130969469,
            2130969704,
            2130969705
    };

    public static final int[] ToolbarStatusLayout = new int[] {
            2130969514,
            2130969517,
            2130969518
    };

    public static final int[] attrGroupX = new int[] {
            16842964,
            2130968717,
            2130969660,
            2130969695
    };


    /**
     * Ten values; 2130969523 at the end is also the middle value of checkField.
     */
    public static final int[] TotalBreakDownField = new int[] {
            2130968628,
            2130968864,
            2130968866,
            2130968943,
            2130968949,
            2130969077,
            2130969106,
            2130969463,
            2130969469,
            2130969523
    };

    /**
     * Every one of its six values also appears in attrGroupN.
     */
    public static final int[] UnderlineView = new int[] {
            16842766,
            2130968943,
            2130969469,
            2130969684,
            2130969704,
            2130969705
    };

    public static final int[] VatNumberField = new int[] {
            2130969428,
            2130969469,
            2130969692,
            2130969693
    };

    /**
     * None of its four values appears in any other array of this class.
     */
    public static final int[] RoundsViewPagerView = new int[] {
            2130968883,
            2130968905,
            2130969449,
            2130969485
    };
}

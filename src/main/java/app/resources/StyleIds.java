/*
 * Holds integer resource ids for the app's styles and themes: font-named text styles, toolbar and
 * navigation styles, dialog and bottom-sheet themes, and activity themes. The fields are static
 * but not final, so they are not compile-time constants. Each use reads the field at run time, and
 * any assignment changes the id for every later reader. Each value has to match the generated
 * resource table. Nothing checks that an id of the right kind is passed where it is used.
 */
package app.resources;

public abstract class StyleIds {
    /**
     * Ids named after font faces or type variants begin here. Declaration order carries no
     * meaning, since every field is read by name.
     */
    public static int RegularCondensed = 2132083066;
    public static int BoldMono = 2132082971;
    public static int Condensed = 2132082977;
    public static int Italic = 2132082988;
    public static int ItalicCondensed = 2132082989;
    public static int Rock_Salt = 2132083069;
    public static int MyBottomNavigationView_TextAppearance = 2132083015;
    public static int Regular_Montserrat = 2132083068;
    public static int Montserrat_Black = 2132083014;
    public static int MontserratBlackTextAppearance = 2132083013;

    /**
     * Cursor and toolbar ids sit among the font-named styles; the unsuffixed ToolBarStyle is
     * declared near the end of the table.
     */
    public static int SearchViewCursorColor = 2132083089;
    /**
     * Blue and Yellow toolbar variants pair with the unsuffixed ToolBarStyle below, the same
     * three-way split used by the themes further down.
     */
    public static int ToolBarStyleBlue = 2132083496;
    public static int ToolBarStyleYellow = 2132083497;
    public static int RegularMono = 2132083067;
    public static int TextViewStyle = 2132083264;
    public static int ItalicMono = 2132082990;
    public static int TitanOne = 2132083494;
    public static int Pacifico = 2132083018;
    public static int PermanentMarker = 2132083019;
    public static int CursiveBolt = 2132082978;
    public static int Griffy = 2132082985;
    public static int HennyPenny = 2132082986;
    public static int Niconne = 2132083016;
    public static int Rye = 2132083088;
    public static int Audiowide = 2132082699;
    public static int Unna = 2132083499;
    public static int OrbitronBold = 2132083017;
    public static int ItalicMonoSerif = 2132082991;
    public static int Casual = 2132082976;
    public static int Yellowtail = 2132083860;
    /**
     * The two dialog text ids are separate styles for body text and title text.
     */
    public static int MaterialAlertDialogText = 2132083011;
    public static int MaterialAlertDialogTitleText = 2132083012;
    public static int TextViewStyleNoFontFamily = 2132083265;
    /**
     * Bottom-sheet dialog themes come as a default, Blue and Yellow set. The full-size dialog set
     * below uses Blue, Purple and Yellow instead.
     */
    public static int AppBottomSheetDialogTheme = 2132082695;
    public static int AppBottomSheetDialogThemeBlue = 2132082696;
    public static int AppBottomSheetDialogThemeYellow = 2132082697;
    public static int AppModalStyle = 2132082698;
    public static int ButtonStyle = 2132082972;
    public static int DailyPositiveFocusBottomNavigationView = 2132082979;
    public static int DialogButtonStyle = 2132082981;
    public static int FullSizeDialogThemeBlue = 2132082982;
    public static int FullSizeDialogThemePurple = 2132082983;
    public static int FullSizeDialogThemeYellow = 2132082984;
    public static int InfoDialogActivity = 2132082987;
    public static int PremiumAlertDialog = 2132083065;
    public static int RoundedCornersImageView = 2132083070;
    /**
     * SplashScreenTheme and Theme_App_Starting are distinct ids, so each use names one of them
     * explicitly.
     */
    public static int SplashScreenTheme = 2132083135;
    public static int TextAppearance_App_CollapsingToolbar_Collapsed = 2132083136;
    public static int TextAppearance_App_CollapsingToolbar_Expanded = 2132083137;
    public static int TextAppearance_App_ListHeader = 2132083138;
    public static int ThemePreviewAlertDialog = 2132083493;
    public static int Theme_App_Starting = 2132083266;
    /**
     * App theme ids: a base theme plus Blue and Yellow families, each with NoActionBar and
     * NoActionBar_Background variants.
     */
    public static int Theme_DailyPositiveFocus = 2132083290;
    public static int Theme_DailyPositiveFocusBlue = 2132083299;
    public static int Theme_DailyPositiveFocusBlue_NoActionBar = 2132083300;
    public static int Theme_DailyPositiveFocusBlue_NoActionBar_Background = 2132083301;
    public static int Theme_DailyPositiveFocusYellow = 2132083302;
    public static int Theme_DailyPositiveFocusYellow_NoActionBar = 2132083303;
    public static int Theme_DailyPositiveFocusYellow_NoActionBar_Background = 2132083304;
    /**
     * Variants of the base theme for specific screens or views; the search-activity theme again
     * splits into base, Blue and Yellow.
     */
    public static int Theme_DailyPositiveFocus_AdAttribution = 2132083291;
    public static int Theme_DailyPositiveFocus_AppBarOverlay = 2132083292;
    public static int Theme_DailyPositiveFocus_GoPremiumSliderCardView = 2132083293;
    public static int Theme_DailyPositiveFocus_NoActionBar = 2132083294;
    public static int Theme_DailyPositiveFocus_NoActionBar_Background = 2132083295;
    public static int Theme_DailyPositiveFocus_SearchActivity = 2132083296;
    public static int Theme_DailyPositiveFocus_SearchActivityBlue = 2132083297;
    public static int Theme_DailyPositiveFocus_SearchActivityYellow = 2132083298;
    /**
     * Dialog-alert theme id, separate from the dialog styles declared above and below it.
     */
    public static int Theme_DailyPositive_Dialog_Alert = 2132083289;
    public static int ToolBarStyle = 2132083495;
    public static int WatchAdOrPremiumAlertDialog = 2132083500;
}

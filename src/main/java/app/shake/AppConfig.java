package app.shake;

/**
 * Ad unit ids and promo links, which SplashActivityHolder fills from the ad settings fetched at
 * start, and the flag that keeps a second call screen from opening.
 */
public class AppConfig {
    // Where SplashActivity fetches the ad settings from.
    public static String adSettingsUrl = "https://ads.example/mobile-api/Call_Ads.php";

    public static boolean launched = false;

    public static String nativeAdIdA = "";
    public static String nativeAdIdB = "";
    public static String nativeAdIdD = "";
    public static String nativeAdIdE = "";
    public static String nativeAdIdF = "";
    public static String nativeAdIdG = "";
    public static String interstitialAdIdA = "";
    public static String interstitialAdIdB = "";
    public static String interstitialAdIdC = "";
    public static String placeholderU = "";
    public static String placeholderW = "";
    public static String nativeBannerAdId = "";

    // The two promo images' addresses (title, message) and the links they open (subtitle,
    // buttonText).
    public static String title = "";
    public static String message = "";
    public static String subtitle = "";
    public static String buttonText = "";
}

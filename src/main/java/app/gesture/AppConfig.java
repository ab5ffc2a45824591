/*
 * Holds process-wide settings and state as public static fields: ad switches and unit ids, server
 * hosts, relative API request paths, paging counters, selection ids, flags and in-memory item
 * lists. It declares no methods, so other code reads and writes the fields directly, and every
 * value lasts as long as the loaded class. Being abstract, it is never instantiated. Java
 * serialization skips static fields, so implementing Serializable carries none of this state.
 */
package app.gesture;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.internal.ads.AboutInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import model.GifItem;
import model.WallpaperItem2;

public abstract class AppConfig implements Serializable {

	/**
	 * Fields without an initializer start as false, 0 or null; this class has no code, so any
	 * later value comes from its users.
	 */
	public static boolean showInterstitial = true;
	public static boolean premiumFlag;
	public static boolean showAds = true;
	public static boolean isPremium;
	public static int adCounter;
	public static int connectTimeout = 5000;
	public static String adUnitId;

	public static String altStoreUrl;
	/**
	 * Each host ends with a slash and each request path below starts without one, so a path reads
	 * as relative to one of these hosts.
	 */
	public static String primaryHost = "https://api.example/";
	public static String secondaryHost = "https://api.example/";
	public static String cdnHost = "https://mirror.example/";
	public static String userUuid;
	public static String adsInterMode;
	public static int apiDontUpdate;
	public static int bannerAdMode = 1;
	/**
	 * The default page size and column count are plain mutable statics, so a change anywhere
	 * applies to every later reader.
	 */
	public static int pageLimit = 21;
	public static boolean showBanner;
	public static ArrayList categoryList;
	public static String interstitialAdUnitId;
	/**
	 * A path ending in "=" has an empty last query value, so a value has to be appended to it; the
	 * other paths are complete requests.
	 */
	public static final String categoryListUrl = "api.php?appid=39&cat_list";
	public static final String categoryUrl = "api.php?vip&cat_id=";
	public static final String gifCategoryListUrl = "api.php?appid=39&gifs_cat_lists";
	public static final String messageItemUrl = "api.php?appid=39&mesgitem";
	public static final String gifUrlPrefix = "api.php?gif_id=";
	public static final String wallpaperUrlPrefix = "api.php?wallpaper_id=";
	public static final String homeGifUrl = "api.php?appid=39&vip&homegif";
	public static final String latestGifUrl = "api.php?appid=39&vip&latest_gif";
	public static final String gifSearchUrl = "api.php?appid=39&vip&gif_search_text=";
	public static final String searchUrl = "api.php?appid=39&vip&search_text=";
	public static final String latestUrl = "api.php?appid=39&vip&latest";
	public static final String mostViewedWallpaperUrl = "api.php?appid=39&vip&get_wallpaper_most_viewed";
	public static final String mostRatedWallpaperUrl = "api.php?appid=39&vip&get_wallpaper_most_rated";
	public static final String wallpaperDownloadUrl = "api.php?vip&wallpaper_download_id=";
	public static final String gifDownloadUrl = "api.php?vip&gif_download_id=";
	public static final String mostViewedGifWallpaperUrl = "api.php?appid=39&vip&get_gif_wallpaper_most_viewed";
	/**
	 * Each rate path differs from its query path by the get_ prefix and by carrying the appid
	 * parameter; the gif pair below follows the same pattern.
	 */
	public static final String wallpaperRateUrl = "api.php?appid=39&wallpaper_rate&post_id=";
	public static final String wallpaperRateQueryUrl = "api.php?get_wallpaper_rate&post_id=";
	public static final String gifRateUrl = "api.php?appid=39&gif_rate&post_id=";
	public static final String gifRateQueryUrl = "api.php?get_gif_rate&post_id=";

	/**
	 * Titles and selected ids start as empty strings rather than null.
	 */
	public static String gifTitle = "";
	public static String wallpaperTitle = "";
	public static double scaleFactor;
	public static int columnCount = 2;
	public static String altStoreUsed = "N";
	public static String adPattern = "1110120000";

	/**
	 * Final fixes only the list reference. The contents can still change, so these lists are
	 * emptied or refilled in place rather than replaced.
	 */
	public final static ArrayList<WallpaperItem2> cachedWallpapers = new ArrayList<>();
	public final static ArrayList<GifItem> cachedGifs = new ArrayList<>();
	/**
	 * Non-final lists can be reassigned, so code that kept an earlier reference keeps reading the
	 * old list.
	 */
	public static ArrayList pendingMessages = new ArrayList<>();
	public static ArrayList pendingGifCategories = new ArrayList<>();
	public static ArrayList popularGifCache = new ArrayList<>();
	public static ArrayList mostRatedGifCache = new ArrayList<>();

	public static int gifPage = 0;
	public static int wallpaperPage = 0;

	public static boolean gifDownloadFlag;

	public static String selectedGifId = "";
	public static boolean gifRateFlag;
	public static boolean gifCountFlag;

	public static String selectedWallpaperId = "";
	public static boolean wallpaperRateFlag;
	public static boolean wallpaperCountFlag;

	public static int dayOfWeek = 9;
	public static int interstitialAdClick = 6;
	public static int hourOfDay;

	public static int columnValue;
	public static int selectedIndex;
	public static String storeWebUrl;
	public static boolean networkFlag;
	public static final ArrayList recentGifs = new ArrayList<>();
	public static final ArrayList recentWallpapers = new ArrayList<>();
	public static final ArrayList recentLive = new ArrayList<>();
	public static boolean wallpaperLoadFlag;
	public static boolean wallpaperFlag;
	public static boolean pageLoadFlag;
	public static boolean gifLoadFlag;
	public static boolean gifFlag;
	public static boolean cacheFlag;
	public static boolean userValidationFlag;
	public static String primaryHostCode;
	/**
	 * List fields with no initializer, here and among the ArrayLists further down, start as null,
	 * unlike the lists created eagerly above. They must be assigned before their contents are
	 * read.
	 */
	public static List loadedList;
	public static List pendingList;

	public static String bannerAdUnitId;
	/**
	 * The two load paths differ only in their type value; the four count paths below each need an
	 * id appended.
	 */
	public static final String fourKImageLoadUrl = "api.php?appid=39&4k&act=load&type=image";
	public static final String fourKLiveLoadUrl  = "api.php?appid=39&4k&act=load&type=live";

	public static final String fourKViewCountUrl     = "api.php?4k&act=count_view&id=";
	public static final String fourKSetCountUrl      = "api.php?4k&act=count_set&id=";
	public static final String fourKShareCountUrl    = "api.php?4k&act=count_share&id=";
	public static final String fourKDownloadCountUrl = "api.php?4k&act=count_download&id=";

	public static int versionCode;
	public static String appOpenAdUnitId;
	public static ArrayList liveCache;
	public static ArrayList gifQueue;
	public static ArrayList wallpaperQueue;
	public static ArrayList gifHistory;
	public static ArrayList wallpaperHistory;
	public static ArrayList liveHistory;
	public static ArrayList gifDownloads;
	public static ArrayList wallpaperDownloads;
	public static ArrayList liveDownloads;
	public static ArrayList seenGifIds;
	public static ArrayList seenWallpaperIds;
	public static ArrayList liveItems;
	public static ArrayList recentCategories;

	public static boolean refreshFlag = false;

	public static String languageCode;
	public static String versionName;

	public static String nativeAdUnitId;
	public static boolean isLoading;

	public static long lastUpdateMillis;
	public static String storeMarketUrl;

	public static String primaryAdUnitId = "YOUR_AD_UNIT_ID_1";
	public static String secondaryAdUnitId = "YOUR_AD_UNIT_ID_2";
	public static String thirdAdUnitId = "YOUR_AD_UNIT_ID_3";
	public static String fourthAdUnitId = "YOUR_AD_UNIT_ID_4";
	public static String appPackageName;
	public static String secondaryHostCode;
	/**
	 * Loaded ad objects kept in static fields stay reachable from any code in the process until
	 * they are reassigned.
	 */
	public static InterstitialAd interstitialAd;
	public static RewardedAd rewardedAd;
	public static MaxInterstitialAd maxInterstitialAd;
	public static AboutInfo aboutInfo;
	/** The other network's (AppLovin) banner, interstitial, native and rewarded units. */
	public static String appLovinBannerAdUnitId;
	public static String appLovinInterstitialAdUnitId;
	public static String appLovinNativeAdUnitId;
	public static String appLovinRewardedAdUnitId;

	/**
	 * The 13 home rows, in the order HomeDataLoadTask sends them: SplashCallbacks fills them, the home
	 * screen shows them and its taps open them; SplashActivity replaces them with empty lists.
	 */
	public static ArrayList latestGifs = new ArrayList<>();
	public static ArrayList popularGifs = new ArrayList<>();
	public static ArrayList mostRatedGifs = new ArrayList<>();
	public static ArrayList todayGifs = new ArrayList<>();
	public static ArrayList wallGifs = new ArrayList<>();
	public static ArrayList liveGifs = new ArrayList<>();
	public static ArrayList messageGifs = new ArrayList<>();
	public static ArrayList festMessageGifs = new ArrayList<>();
	public static ArrayList recGmGifs = new ArrayList<>();
	public static ArrayList recGnGifs = new ArrayList<>();
	public static ArrayList hrecMessageGifs = new ArrayList<>();
	public static ArrayList gmMessageGifs = new ArrayList<>();
	public static ArrayList gnMessageGifs = new ArrayList<>();

	public static boolean adsEnabled;
	public static boolean useGlideLoader;
	public static boolean liveLoadFlag;
	public static int adShowCat;
	public static int currentTab;
	public static int windowMode;
	public static int sdkInt;
	public static String cdnHostCode;
}

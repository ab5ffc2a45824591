/*
 * Shows a swipeable pager of the wallpaper items passed in the launching intent, starting at a
 * given position, and runs the set-as-wallpaper, download, share and statistics actions for them.
 * onCreate reads the extras, takes imageUrl, imageName and premiumState from the opening item, and
 * wires page and click listeners that are each handed this activity. updateButtonStates then locks
 * download and share for premium items not yet unlocked. downloadWallpaper branches on item type
 * and Android version into a screen-choice dialog, a direct bitmap load or a Glide file download.
 * saveImageToStorage writes results under Pictures/GalleryImages, and sendStatistics posts one
 * counter URL per action.
 */
package com.app.Wallpaper4K.Activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.app.Wallpaper4K.Utils.ClickableViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.details.GifDownloadListener;
import app.details.BottomSheetCallbackStub;
import app.details.BottomSheetToggleListener;
import app.details.BottomSheetToggleAltListener;
import app.details.PageChangeListener;
import app.details.RewardClickListener;
import app.details.ShareClickListener;
import app.details.DownloadClickListener;
import app.details.SetWallpaperDialogListener;
import app.details.WallpaperSetTarget;
import app.details.ImagePagerAdapter;
import app.details.LoadStatsTask;
import app.details.ImageTarget;

import app.libversion.MultiTypeCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import model.WallpaperItem;

import app.gesture.AppUtils;
import app.gesture.AppConfig;

public class Wallpaper4KDetailsActivity extends AppCompatActivity {

    /**
     * Fallback index used when the intent carries no "POSITION" extra.
     */
    public static final int DEFAULT_VALUE = 0;

    public ClickableViewPager viewPager;
    public ImagePagerAdapter pagerAdapter;

    public ProgressDialog progressDialog;
    public AlertDialog choiceDialog;

    public BottomSheetBehavior bottomSheetBehavior;

    public ArrayList<WallpaperItem> wallpaperList;
    public AppUtils wallpaperHelper;

    /**
     * Index order matters: the single-choice dialog in downloadWallpaper reports 0 for home, 1 for
     * lock and 2 for both.
     */
    public final CharSequence[] screenOptions = { " Home Screen ", " Lock Screen ", " Both Screen " };

    public String imageUrl;
    public String imageType;
    public String imageName;

    public ImageView downloadButton;
    public ImageView shareButton;
    public ImageView infoButton;
    public ImageView previewImage;

    public ImageView vipBadge;

    public TextView downloadsText;
    public TextView viewsText;
    public TextView setsText;
    public TextView shareText;

    /**
     * Holds the unlocked flag of the current item, read from AppConfig's list by
     * updateButtonStates.
     */
    public boolean isMarked;

    public ImageButton applyButton;

    public int position = 0;
    /**
     * A value of 1 marks a premium item; together with isMarked being false it locks download and
     * share.
     */
    public int premiumState = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_4kwallpaper_detail);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setTitle("");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Lets the window extend past the screen edges, so the content can draw behind the system
        // bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        wallpaperHelper = new AppUtils(this, new MultiTypeCallback(this, 2));
        getSharedPreferences("status_app", MODE_PRIVATE).edit();

        viewPager = findViewById(R.id.viewPager);
        RelativeLayout relativeLayout = findViewById(R.id.rootLayout);
        ImageView imageView = findViewById(R.id.ivImageView);

        LinearLayout bottomLayout = findViewById(R.id.lyt_action);
        applyButton = findViewById(R.id.tvApply);
        shareButton = findViewById(R.id.btnShare);
        downloadButton = findViewById(R.id.btnDownload);
        infoButton = findViewById(R.id.btnInfo);
        viewsText = findViewById(R.id.tvWallpaperViews);
        downloadsText = findViewById(R.id.tvWallpaperDownloads);
        setsText = findViewById(R.id.tvWallpaperSets);
        shareText = findViewById(R.id.tvWallpaperShare);
        RelativeLayout shareLayout = findViewById(R.id.shareLayout);
        RelativeLayout downloadLayout = findViewById(R.id.downloadLayout);
        vipBadge = findViewById(R.id.ivVIP);

        Intent intent = getIntent();
        // Preconditions: "array" must hold a serializable ArrayList of WallpaperItem, and POSITION
        // must index into it, or the get calls below throw.
        position = intent.getIntExtra("POSITION", DEFAULT_VALUE);
        imageType = intent.getStringExtra("imgType");
        wallpaperList = (ArrayList) intent.getSerializableExtra("array");
        pagerAdapter = new ImagePagerAdapter(this, this, wallpaperList);

        // These three values describe only the item at the opening position; the full URL is
        // AppConfig.primaryHost followed by the item's path.
        imageUrl = AppConfig.primaryHost + ((WallpaperItem) wallpaperList.get(position)).path;
        imageName = ((WallpaperItem) wallpaperList.get(position)).name;
        premiumState = ((WallpaperItem) wallpaperList.get(position)).premium;

        viewPager.setAdapter(pagerAdapter);

        // Selecting the item after setAdapter lets the pager open on the tapped wallpaper rather
        // than on index 0.
        viewPager.setCurrentItem(position, true);
        viewPager.setOffscreenPageLimit(0);
        pagerAdapter.notifyDataSetChanged();
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        applyButton.setOnClickListener(new RewardClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        downloadButton.setOnClickListener(new DownloadClickListener(this));

        // Run after the listeners are attached so the opening item's lock state is shown right
        // away.
        updateButtonStates();

        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        // The info sheet starts collapsed; the expand area and the info button both get toggle
        // listeners below.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // Replaces every existing bottom sheet callback with ours
        BottomSheetCallbackStub bottomSheetCallback = new BottomSheetCallbackStub();
        bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);

        findViewById(R.id.lyt_expand).setOnClickListener(new BottomSheetToggleListener(this));
        infoButton.setOnClickListener(new BottomSheetToggleAltListener(this));

        // Counts one view for the item the screen opened on.
        sendStatistics(position, "view");
    }

    public final void updateButtonStates() {
        // imageType must be non-null, since equals is called on it; "photo" reads
        // AppConfig.pendingList, and any other value reads loadedList, at the same position.
        if (imageType.equals("photo"))
            isMarked = (AppConfig.pendingList != null && ((WallpaperItem) AppConfig.pendingList.get(position)).unlocked);
        else
            isMarked = (AppConfig.loadedList != null && ((WallpaperItem) AppConfig.loadedList.get(position)).unlocked);

        // Example: premiumState 1 with unlocked false shows the VIP badge and dims both buttons to
        // alpha 0.3, while premiumState 0 always enables them.
        if (premiumState == 1 && !isMarked) {
            vipBadge.setVisibility(View.VISIBLE);

            downloadButton.setEnabled(false);
            downloadButton.setAlpha(0.3f);

            shareButton.setEnabled(false);
            shareButton.setAlpha(0.3f);
        } else {
            vipBadge.setVisibility(View.GONE);

            downloadButton.setEnabled(true);
            downloadButton.setAlpha(1.0f);

            shareButton.setEnabled(true);
            shareButton.setAlpha(1.0f);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            // Returning true marks the up arrow as handled, so the superclass does not process it
            // again.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The progress dialog is created for every call but is shown only on the pre-N image path.
     */
    public final void downloadWallpaper() {
        progressDialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        // Items whose type is "image" are set as wallpaper; every other type is fetched as a file
        // instead.
        if (wallpaperList.get(position).type.equals("image")) {
            // On Android N and later the user first picks home, lock or both screens; with -1
            // nothing is preselected, and SetWallpaperDialogListener acts on the choice.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                Spannable wallpaperTitle = new SpannableString("Choose:");

                wallpaperTitle.setSpan(new ForegroundColorSpan(Color.BLACK), 0, wallpaperTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setTitle(wallpaperTitle);

                SetWallpaperDialogListener setWallpaperDialogListener = new SetWallpaperDialogListener(this);

                builder.setSingleChoiceItems(screenOptions, -1, setWallpaperDialogListener);
                choiceDialog = builder.create();
                choiceDialog.show();
            } else {
                progressDialog.show();
                // Older versions skip the choice and load the bitmap at once with type 0.
                downloadBitmap(0);
            }
        } else {
            String gifUrl = imageUrl;

            wallpaperHelper.showProgress("Processing...");

            // Above API 29, Glide fetches the raw file with spaces encoded as %20;
            // DiskCacheStrategy.DATA caches the original bytes rather than a decoded bitmap.
            if (Build.VERSION.SDK_INT > 29) {
                Glide.with(this).download(gifUrl.replace(" ", "%20")).diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(false)
                        .listener(new GifDownloadListener(this, gifUrl, 2)).submit();
            } else {
                // On API 29 and below the item is decoded into a Bitmap and handed to ImageTarget
                // with code 1.
                RequestBuilder<Bitmap> request = Glide.with(this).asBitmap().load(gifUrl);
                request.into(new ImageTarget(this, 1));
            }
        }

        // The "sets" counter is sent as soon as the action starts, on every branch, before any
        // dialog choice or download finishes.
        sendStatistics(position, "sets");
    }

    /**
     * type is passed to WallpaperSetTarget unchanged; the pre-N path in downloadWallpaper passes
     * 0.
     */
    public final void downloadBitmap(int type) {
        RequestBuilder<Bitmap> request = Glide.with(this).asBitmap().load(imageUrl);
        // WallpaperSetTarget closes the progress dialog once the load has ended.
        request.into(new WallpaperSetTarget(this, type));
    }

    public final void shareImageFile(File imageFile, String type) {
        try {
            // FileProvider issues a content URI for the file under this app's provider authority,
            // so the receiving app never gets a raw file path.
            Uri imageUri = FileProvider.getUriForFile(this, "com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.provider", imageFile);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);

            shareIntent.setType(type);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // Without this flag the receiving app could not read the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(Intent.createChooser(shareIntent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
            wallpaperHelper.logError("Wallpaper4KDetailsActivity", "shareImageFile", e.toString());
        }
    }

    /**
     * The position parameter hides the field and is sent as the task's second string argument.
     */
    public final void sendStatistics(final int position, String task) {
        String url = null;

        // A task other than the four cases leaves url null, and that null is still passed to
        // LoadStatsTask.
        switch (task) {
            case "view":
                url = AppConfig.primaryHost + AppConfig.fourKViewCountUrl + imageName;
                break;
            case "download":
                url = AppConfig.primaryHost + AppConfig.fourKDownloadCountUrl + imageName;
                break;
            case "share":
                url = AppConfig.primaryHost + AppConfig.fourKShareCountUrl + imageName;
                break;
            case "sets":
                url = AppConfig.primaryHost + AppConfig.fourKSetCountUrl + imageName;
                break;
        }

        // The request is sent only while wallpaperHelper reports a network connection; otherwise
        // the counter is dropped.
        if (wallpaperHelper.isNetworkAvailable())
            new LoadStatsTask(this).execute(url, String.valueOf(position));
    }

    /**
     * object must be a Bitmap, which is compressed, or a byte[], which is written as-is; any other
     * type leaves an empty file. Only IOException is caught, so runtime exceptions reach the
     * caller.
     */
    public static void saveImageToStorage(Wallpaper4KDetailsActivity context, Object object, String extension, String imageName) {
        try {
            OutputStream outputStream;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();

                values.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName);
                // Example: extension "jpg" gives MIME type "image/jpeg", while "png" gives
                // "image/png".
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/".concat(extension.equals("jpg") ? "jpeg" : extension));
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/GalleryImages");

                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                // If MediaStore refuses the insert, nothing is written and no error is reported.
                if (imageUri != null) {
                    outputStream = resolver.openOutputStream(imageUri);

                    // The stream closes even when writing throws.
                    try (outputStream) {
                        if (object instanceof Bitmap)
                            ((Bitmap) object).compress(extension.equals("jpg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, outputStream);
                        else if (object instanceof byte[])
                            outputStream.write((byte[]) object);

                        outputStream.flush();
                    }
                }
            } else {
                // Before Android Q the file is written directly into the public Pictures folder,
                // creating GalleryImages on first use.
                File imagesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GalleryImages");

                if (!imagesDir.exists())
                    imagesDir.mkdirs();

                // The display name becomes the file name, so a second save with the same name
                // overwrites the first.
                File imageFile = new File(imagesDir, imageName);

                outputStream = new FileOutputStream(imageFile);

                try (outputStream) {
                    if (object instanceof Bitmap)
                        ((Bitmap) object).compress(extension.equals("jpg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, outputStream);
                    else if (object instanceof byte[])
                        outputStream.write((byte[]) object);

                    outputStream.flush();
                }

                Uri imageUri = Uri.fromFile(imageFile);
                // The scan broadcast makes the new file visible to gallery apps; the MediaStore
                // path above does not need it.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri);
                context.sendBroadcast(intent);
            }
        } catch (IOException e) {
            e.printStackTrace();
            context.wallpaperHelper.logError("Wallpaper4KDetailsActivity", "saveImageToStorage", e.toString());
        }
    }

    @Override
    public final void onBackPressed() {
        // When wallpaperLoadFlag is set, wallpaperHelper takes over and the framework's back
        // handling does not run here.
        if (AppConfig.wallpaperLoadFlag)
            wallpaperHelper.showInterstitialThen(0, "back", true, false, AppConfig.wallpaperRateFlag);
        else
            super.onBackPressed();
    }

    // Runs the framework back handling without this class's override
    public static void callSuperOnBackPressed(Wallpaper4KDetailsActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * super.onBackPressed can only be invoked from inside this class, so this private method is
     * what the static helper above forwards to.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}

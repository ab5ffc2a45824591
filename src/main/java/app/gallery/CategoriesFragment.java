/*
 * Shows a list of categories in a RecyclerView. onCreateView builds the helpers and views, then
 * either starts an ApiTask for the category URL or, with no network, reads the local "cat" table
 * into CategoryItem objects and calls setupAdapter directly. setupAdapter shows either the list or
 * the empty view. CategoryItemListener instances with indexes 0, 1 and 2 are handed to AppUtils,
 * ApiTask and the touch listener, and read the fragment's fields back. Column count follows
 * orientation, and the handled menu items open screens through appUtils.
 */
package app.gallery;

import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.app.gallery.wallpaper.Activity.MainActivity;

import java.util.ArrayList;

import app.animation.BaseAnimationAdapter;
import app.animation.ScaleInAnimationAdapter;
import app.gesture.AppConfig;
import app.gesture.AppUtils;
import app.gesture.DatabaseHelper;
import app.gesture.GestureTouchListener;
import app.loader.ApiTask;
import model.CategoryItem;
import app.wallpaper.CategoryAdapter;

public class CategoriesFragment extends Fragment {
	public static final int defaultMode;

	static {
		defaultMode = 0;
	}

	public DatabaseHelper dbHelper;
	public ApiTask loadTask;
	public AppUtils appUtils;
	/**
	 * Holds CategoryItem objects. The offline path replaces the whole list, and
	 * CategoryItemListener looks categories up here by id.
	 */
	public ArrayList categories;
	public RecyclerView recyclerView;
	public CategoryAdapter categoryAdapter;
	public ProgressBar progressBar;
	public TextView emptyView;

	public CategoriesFragment() {
		new SearchQueryListener(this);
	}

	/**
	 * Needs appUtils, emptyView and recyclerView already set by onCreateView, because the
	 * empty-list branch logs through appUtils and toggles both views.
	 */
	public final void setupAdapter() {
		if (this.categories == null || this.categories.isEmpty()) {
			this.emptyView.setVisibility(View.VISIBLE);
			this.recyclerView.setVisibility(View.GONE);
			appUtils.logError("FragmentCategories", "setAdapter", "arrayList is null or empty");
			Log.w("Error:", "FragmentCategories: arrayList is null or empty");
			return;
		}
		try {
			this.categoryAdapter = new CategoryAdapter(this.categories);
			// The adapter kept in categoryAdapter is the inner one, and click positions are
			// resolved against its list. The RecyclerView gets the animating wrapper.
			BaseAnimationAdapter scaleInAnimationAdapter = new ScaleInAnimationAdapter(this.categoryAdapter);
			scaleInAnimationAdapter.firstOnly = true;
			scaleInAnimationAdapter.duration = 500;
			scaleInAnimationAdapter.interpolator = new OvershootInterpolator(0.9f);
			// If recyclerView is null, only an error is logged and neither view's visibility
			// changes.
			if (this.recyclerView != null) {
				this.recyclerView.setVisibility(View.VISIBLE);
				this.emptyView.setVisibility(View.GONE);
				this.recyclerView.setAdapter(scaleInAnimationAdapter);
				return;
			}
			Log.e("Error:", "FragmentCategories: recyclerView is null");
		} catch (IllegalArgumentException e) {
			appUtils.logError("FragmentCategories", "setAdapter", e.getMessage());
			Log.e("Error:", "FragmentCategories: Failed to create adapter: " + e.getMessage());
		}
	}

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		ArrayList arrayList;
		Cursor rawQuery;
		View inflate = layoutInflater.inflate(R.layout.fragment_categories, viewGroup, false);
		// Back navigation is allowed only while AppConfig.isLoading is false.
		MainActivity.isBackAllowed = !AppConfig.isLoading;
		this.appUtils = new AppUtils(getActivity(), new CategoryItemListener(this, 0));
		this.dbHelper = new DatabaseHelper(getActivity());
		this.categories = new ArrayList();
		this.progressBar = inflate.findViewById(R.id.pb_cat);
		this.emptyView = inflate.findViewById(R.id.tv_empty_cat);
		// Starts with one column. onConfigurationChanged may later switch it to two.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
		this.recyclerView = inflate.findViewById(R.id.rv_cat);
		this.recyclerView.setLayoutManager(gridLayoutManager);
		// Online path: the URL is primaryHost joined directly to categoryListUrl. Listener index 1
		// shows the progress bar when its onStart runs.
		if (appUtils.isNetworkAvailable()) {
			this.loadTask = new ApiTask(getActivity(), new CategoryItemListener(this, 1));
			this.loadTask.execute(new String[]{AppConfig.primaryHost + AppConfig.categoryListUrl});
		} else {
			DatabaseHelper databaseHelper = this.dbHelper;
			databaseHelper.getClass();
			arrayList = new ArrayList();
			// Each row's cid, cname, img and tot_wall columns go to the CategoryItem constructor
			// in that order.
			rawQuery = databaseHelper.rawQuery("select * from cat");
			// The cursor is closed on both branches. A null or empty cursor leaves the list empty,
			// so setupAdapter shows the empty view.
			if (rawQuery != null && rawQuery.getCount() > 0) {
				rawQuery.moveToFirst();
				for (int i = 0; i < rawQuery.getCount(); i++) {
					arrayList.add(new CategoryItem(rawQuery.getString(rawQuery.getColumnIndex("cid")), rawQuery.getString(rawQuery.getColumnIndex("cname")), rawQuery.getString(rawQuery.getColumnIndex("img")), rawQuery.getString(rawQuery.getColumnIndex("tot_wall"))));
					rawQuery.moveToNext();
				}
				rawQuery.close();
			} else if (rawQuery != null) {
				rawQuery.close();
			}
			this.categories = arrayList;
			setupAdapter();
			// The progress bar is hidden here only for the offline load.
			this.progressBar.setVisibility(View.GONE);
		}
		// Touches go to listener index 2, whose onItemClick opens the touched category.
		this.recyclerView.addOnItemTouchListener(new GestureTouchListener(getActivity(), new CategoryItemListener(this, 2)));
		// Without this call the fragment gets no options-menu callbacks, so onOptionsItemSelected
		// would not run.
		setHasOptionsMenu(true);
		return inflate;
	}

	@Override
	public final void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
		// Relies on appUtils having been created in onCreateView before any configuration change
		// reaches this method.
		Context appContext = appUtils.getContext();
		// Landscape gets two columns. Every other orientation gets one.
		if (appContext != null && appContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
			this.recyclerView.setLayoutManager(gridLayoutManager);
		} else {
			GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 1);
			this.recyclerView.setLayoutManager(gridLayoutManager2);
		}
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		super.onCreateOptionsMenu(menu, menuInflater);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem menuItem) {
		// Handled items open their screen and return true to consume the click. Other items go to
		// the superclass.
		switch (menuItem.getItemId()) {
			case R.id.nav_fav:
				appUtils.openScreen("favorite");
				return true;
			case R.id.nav_rate:
				appUtils.openScreen("rateapp");
				return true;
			case R.id.nav_shareapp:
				appUtils.openScreen("shareapp");
				return true;
			default:
				return super.onOptionsItemSelected(menuItem);
		}
	}
}

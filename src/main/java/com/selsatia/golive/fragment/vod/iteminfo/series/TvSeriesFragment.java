/*
 * Shows a TV series detail screen: the series header, a horizontal list of seasons, the chosen
 * season's metadata and cover, and a vertical list of episodes. The fragment is a passive view.
 * onCreateView builds a TvSeriesPresenter by hand from the injected use cases and asks it to load
 * the series. The presenter then calls back through the TvSeriesContract.View methods to fill
 * views, switch between loading, content, error and description states, and start playback. User
 * actions such as season taps, retry, description toggles and episode play go straight to the
 * presenter. Colours come from Settings remote resources rather than the layout.
 */
package com.selsatia.golive.fragment.vod.iteminfo.series;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selsatia.golive.SelsatiaFragmentActivity;
import com.selsatia.golive.OnAuthErrorHandler;
import com.selsatia.golive.R;
import com.selsatia.golive.VodCatchupPlayerActivity;
import com.selsatia.golive.adapter.EpisodeViewDecorator;
import com.selsatia.golive.adapter.TvSeriesEpisodesAdapter;
import com.selsatia.golive.adapter.TvSeriesSeasonsAdapter;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.dialog.ErrorDialog;
import com.selsatia.golive.domain.usecase.GetTvSeriesEpisodesUseCase;
import com.selsatia.golive.domain.usecase.GetTvSeriesInfoUseCase;
import com.selsatia.golive.model.vod.Cover;
import com.selsatia.golive.model.vod.TvSeries;
import com.selsatia.golive.model.vod.TvSeriesEpisode;
import com.selsatia.golive.model.vod.TvSeriesSeason;
import com.selsatia.golive.ui.ViewUtils;
import com.selsatia.golive.ui.externalfont.ExternalFontButton;
import com.selsatia.golive.ui.externalfont.ExternalFontTextView;
import com.selsatia.golive.ui.recyclerview.ItemClickSupport;
import com.selsatia.golive.utils.animation.ResizeAnimation;
import com.selsatia.golive.utils.image.ImageDownloadManager;
import com.squareup.picasso.Callback;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;

import javax.inject.Inject;

public class TvSeriesFragment extends DaggerFragment implements TvSeriesContract.View {
	private static final String TAG = TvSeriesFragment.class.getSimpleName();

	private static final String KEY_ARG_VOD_ITEM_ID = "KEY_ARG_VOD_ITEM_ID";
	private static final String KEY_ARG_USER_AUTHORISED = "is_user_authorised";

	/**
	 * The no-argument Handler binds to the Looper of the thread that creates the fragment,
	 * normally the main thread; it is used only to defer error dialogs.
	 */
	private final Handler handler = new Handler();

	private String vodItemId;
	/**
	 * Filled by the subcomponent when DaggerFragment injects itself on attach, which is before
	 * onCreateView hands both use cases to the presenter.
	 */
	@Inject GetTvSeriesInfoUseCase getTvSeriesInfoUseCase;
	@Inject GetTvSeriesEpisodesUseCase getTvSeriesEpisodesUseCase;

	/**
	 * Created in onCreateView rather than injected; click listeners and callbacks read this field
	 * when they fire, not when they are registered.
	 */
	TvSeriesPresenter presenter;

	private ImageView ivCover;
	private ImageView ivBlurBackground;
	private ExternalFontTextView tvScreenTitle;
	private ImageView btnBack;

	private RecyclerView rvSeasons;
	private View seasonsBarBackground;
	private RecyclerView rvEpisodes;
	private TvSeriesSeasonsAdapter seasonsAdapter;
	private TvSeriesEpisodesAdapter episodesAdapter;
	private ExternalFontTextView tvLoadEpisodesError;
	private ExternalFontButton btnRetryEpisodesLoad;

	private View contentContainer;
	private View progressBar;

	private ExternalFontTextView tvYear;
	private ExternalFontTextView tvCountry;
	private ExternalFontTextView tvRating;
	private ExternalFontTextView tvEpisodesCount;
	private ExternalFontTextView tvShortDescription;
	private ExternalFontTextView tvFullDescription;
	private ExternalFontTextView tvGenres;
	private ExternalFontTextView tvStars;
	private ExternalFontTextView tvDirector;
	private ExternalFontTextView tvWriters;

	private ExternalFontTextView btnViewTrailer;

	private View metadataContainer;

	/**
	 * Kept so setInfoItem can find label views and showSeriesInfo can read the width for the
	 * seasons adapter.
	 */
	private View rootView;

	/**
	 * Opens this fragment inside a SelsatiaFragmentActivity. seriesId is stored under
	 * KEY_ARG_VOD_ITEM_ID and read back in onCreate.
	 */
	public static void showFragment(Activity activity, String seriesId, boolean userAuthorised) {
		Bundle args = new Bundle();
		args.putString(KEY_ARG_VOD_ITEM_ID, seriesId);
		args.putBoolean(KEY_ARG_USER_AUTHORISED, userAuthorised);
		// The host activity instantiates the fragment from its class name and this bundle, so the
		// fragment needs a public no-argument constructor and takes all input through arguments.
		SelsatiaFragmentActivity.startActivityWithFragment(activity, TvSeriesFragment.class.getName(), args);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments must be present; showFragment always supplies them, so opening this fragment
		// another way without a bundle fails here.
		vodItemId = getArguments().getString(KEY_ARG_VOD_ITEM_ID);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_tv_series_item_info, container, false);

		// Views must be bound before the presenter is created, because onCreateView and
		// loadVodDetails on the presenter can call back into view methods that use these fields.
		initViews(rootView);
		presenter = new TvSeriesPresenter(TvSeriesFragment.this, requireActivity(), getTvSeriesInfoUseCase, getTvSeriesEpisodesUseCase);
		presenter.onCreateView();
		presenter.loadVodDetails(vodItemId);

		return rootView;
	}

	@Override
	public void onDestroyView() {
		// The presenter is notified before the base class tears the view hierarchy down.
		presenter.onDestroyView();
		super.onDestroyView();
	}

	private void initViews(View rootView) {
		contentContainer = rootView.findViewById(R.id.content_container);
		metadataContainer = rootView.findViewById(R.id.metadata_container);
		progressBar = rootView.findViewById(R.id.pb_loading);

		ivBlurBackground = rootView.findViewById(R.id.iv_blur_background);
		tvYear = rootView.findViewById(R.id.tv_year);
		tvEpisodesCount = rootView.findViewById(R.id.tv_episodes_count);
		tvCountry = rootView.findViewById(R.id.tv_country);
		tvRating = rootView.findViewById(R.id.tv_rating);
		tvShortDescription = rootView.findViewById(R.id.tv_short_description);
		tvFullDescription = rootView.findViewById(R.id.tv_full_description);
		tvGenres = rootView.findViewById(R.id.tv_genres);
		tvStars = rootView.findViewById(R.id.tv_stars);
		tvDirector = rootView.findViewById(R.id.tv_director);
		tvWriters = rootView.findViewById(R.id.tv_writers);

		ivCover = rootView.findViewById(R.id.iv_cover);

		btnViewTrailer = rootView.findViewById(R.id.btn_view_trailer);

		rvSeasons = rootView.findViewById(R.id.rv_seasons);
		seasonsBarBackground = rootView.findViewById(R.id.view_seasons_background);
		rvEpisodes = rootView.findViewById(R.id.rv_episodes);
		tvLoadEpisodesError = rootView.findViewById(R.id.tv_load_episodes_error_message);
		btnRetryEpisodesLoad = rootView.findViewById(R.id.btn_try_again);
		// The lambda reads the presenter field at click time, so assigning presenter after
		// initViews returns still works.
		btnRetryEpisodesLoad.setOnClickListener(v -> presenter.retrySeasonLoad());

		tvScreenTitle = rootView.findViewById(R.id.tv_fragment_title);
		btnBack = rootView.findViewById(R.id.iv_btn_back);
		btnBack.setOnClickListener(v -> {
			requireActivity().finish();
			// overridePendingTransition is called right after finish so that it sets the
			// transition used for this close.
			requireActivity().overridePendingTransition(R.anim.no_change, R.anim.exit_to_right);
		});

		bindViewResources(rootView);
	}

	private void bindViewResources(View rootView) {
		// Every themed colour on this screen is taken from these remote resources, so changing
		// them recolours the screen without layout edits.
		Settings.RemoteResources remoteData = Settings.getInstance(getContext()).getRemoteResources();

		tvYear.setTextColor(remoteData.getPrimaryColor());
		tvEpisodesCount.setTextColor(remoteData.getPrimaryColor());
		tvCountry.setTextColor(remoteData.getPrimaryColor());

		tvRating.setTextColor(remoteData.getPrimaryColor());
		ViewCompat.setBackgroundTintList(tvRating, ColorStateList.valueOf(remoteData.getSecondaryColor()));

		tvShortDescription.setTextColor(remoteData.getPrimaryColor());
		ViewCompat.setBackgroundTintList(tvShortDescription, ColorStateList.valueOf(remoteData.getPrimaryColor()));
		tvFullDescription.setTextColor(remoteData.getPrimaryColor());
		tvGenres.setTextColor(remoteData.getPrimaryColor());

		tvStars.setTextColor(remoteData.getPrimaryColor());
		tvDirector.setTextColor(remoteData.getPrimaryColor());
		tvWriters.setTextColor(remoteData.getPrimaryColor());

		tvScreenTitle.setTextColor(remoteData.getPrimaryColor());
		btnBack.setColorFilter(remoteData.getPrimaryColor());
		ViewCompat.setBackgroundTintList(btnBack, ColorStateList.valueOf(remoteData.getPrimaryColor()));

		// The seasons bar is the only view tinted with the third colour, and it is the only place
		// here that passes an alpha value, 102.
		ViewCompat.setBackgroundTintList(seasonsBarBackground, ColorStateList.valueOf(remoteData.getThirdColorWithAlpha(102)));

		tvLoadEpisodesError.setTextColor(remoteData.getPrimaryColor());
		ViewCompat.setBackgroundTintList(btnRetryEpisodesLoad, ColorStateList.valueOf(remoteData.getPrimaryColor()));
		btnRetryEpisodesLoad.setTextColor(remoteData.getPrimaryColor());

		( (ExternalFontTextView) rootView.findViewById(R.id.lbl_tv_country) ).setTextColor(remoteData.getPrimaryColor());
		( (ExternalFontTextView) rootView.findViewById(R.id.lbl_tv_stars) ).setTextColor(remoteData.getPrimaryColor());
		( (ExternalFontTextView) rootView.findViewById(R.id.lbl_tv_director) ).setTextColor(remoteData.getPrimaryColor());
		( (ExternalFontTextView) rootView.findViewById(R.id.lbl_tv_writers) ).setTextColor(remoteData.getPrimaryColor());

		btnViewTrailer.setTextColor(remoteData.getPrimaryColor());
		ViewCompat.setBackgroundTintList(btnViewTrailer, ColorStateList.valueOf(remoteData.getPrimaryColor()));
	}

	@Override
	public void showSeriesInfo(TvSeries item) {
		tvScreenTitle.setText(item.getTitle());
		setRating(item.getRating());
		tvGenres.setText(item.getGenres());
		// A new layout manager and adapter are installed on each call, so a repeated call replaces
		// the season list. The adapter receives the root view's pixel width as it is at call time.
		rvSeasons.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
		seasonsAdapter = new TvSeriesSeasonsAdapter(
				item.getSeasons(),
				Settings.getInstance(getContext()).getRemoteResources(),
				rootView.getWidth()
		);
		rvSeasons.setAdapter(seasonsAdapter);
		// Only the adapter position reaches the presenter, not the season object.
		ItemClickSupport.addTo(rvSeasons).setOnItemClickListener((recyclerView, position, v) -> {
			presenter.onSeasonItemClick(position);
			ViewUtils.setViewDisabledTemporary(v);
		});
	}

	@Override
	public void showSeasonInfo(TvSeriesSeason season) {
		tvShortDescription.setText(season.getShortDescription());
		// Tapping the short description asks for the full text, and tapping the metadata container
		// asks to return to the short one.
		tvShortDescription.setOnClickListener(v -> presenter.showFullDescription());
		metadataContainer.setOnClickListener(v -> presenter.showShortDescription());

		tvFullDescription.setText(season.getFullDescription());
		tvEpisodesCount.setText(season.getTotalEpisodesLabel());
		setInfoItem(R.id.lbl_tv_year, tvYear, season.getReleaseDate());
		setInfoItem(R.id.lbl_tv_country, tvCountry, season.getCountry());
		setInfoItem(R.id.lbl_tv_stars, tvStars, season.getCast());
		setInfoItem(R.id.lbl_tv_director, tvDirector, season.getDirector());
		setInfoItem(R.id.lbl_tv_writers, tvWriters, season.getWriter());

		// getCover() and its id must be non-null here. A cover whose id equals the literal "id" is
		// skipped entirely, so the previous cover and blurred background stay on screen.
		if (!season.getCover().getId().equals("id")) {
			Cover cover = season.getCover();
			// Posted so the work runs after the current layout pass, when ivCover's layout params
			// are in place.
			ivCover.post(() -> {
				// The cast holds only while ivCover's parent in the layout is a FrameLayout.
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivCover.getLayoutParams();
				int coverHeight = requireContext().getResources().getDimensionPixelSize(R.dimen.tv_series_max_cover_height);
				// Width keeps the cover's aspect ratio at the fixed max height. For example, a 600
				// px height and a 1000x1500 cover give 600*1000/1500 = 400 px. Integer division
				// truncates, and a resolution height of 0 throws ArithmeticException.
				layoutParams.width = coverHeight * cover.getResolution().width / cover.getResolution().height;
				ivCover.setLayoutParams(layoutParams);

				// The cover load reports back through loadCoverCallback, which resizes the view;
				// the blurred background loads from the same uri without a callback.
				ImageDownloadManager.showVodCoverWithAnimation(ivCover, loadCoverCallback, cover.getUri(), coverHeight);
				ImageDownloadManager.showBlurBackgroundWithAnimation(ivBlurBackground, cover.getUri());
			});
		}
	}

	@Override
	public void showEpisodes(ArrayList<TvSeriesEpisode> episodes) {
		// Clears the error state, then wraps the given list in a new adapter; updateEpisodes is
		// the path that refreshes the adapter already in place.
		tvLoadEpisodesError.setVisibility(View.GONE);
		btnRetryEpisodesLoad.setVisibility(View.GONE);
		rvEpisodes.setVisibility(View.VISIBLE);
		rvEpisodes.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
		rvEpisodes.addItemDecoration(new EpisodeViewDecorator(requireContext().getResources().getDimensionPixelSize(R.dimen.tv_series_episode_view_bottom_margin)));
		// Episode clicks pass the episode object itself to the presenter.
		episodesAdapter = new TvSeriesEpisodesAdapter(
				episodes,
				Settings.getInstance(getContext()).getRemoteResources(),
				episode -> presenter.onPlayEpisodeClick(episode)
		);
		rvEpisodes.setAdapter(episodesAdapter);
	}

	@Override
	public void updateEpisodes() {
		tvLoadEpisodesError.setVisibility(View.GONE);
		btnRetryEpisodesLoad.setVisibility(View.GONE);
		rvEpisodes.setVisibility(View.VISIBLE);
		episodesAdapter.notifyDataSetChanged();
	}

	/**
	 * A null or empty value hides both the field and its label. A non-empty value sets the text and
	 * shows them again, so a field hidden for one season shows for a later season that has it.
	 */
	private void setInfoItem(int labelViewId, ExternalFontTextView field, String value) {
		if (TextUtils.isEmpty(value)) {
			field.setVisibility(View.GONE);
			rootView.findViewById(labelViewId).setVisibility(View.GONE);
		} else {
			field.setText(value);
			field.setVisibility(View.VISIBLE);
			rootView.findViewById(labelViewId).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Null and empty values both hide the rating badge; unlike setInfoItem, there is no label to
	 * hide.
	 */
	private void setRating(String value) {
		if (value == null) {
			tvRating.setVisibility(View.GONE);
		} else {
			if (value.isEmpty()) {
				tvRating.setVisibility(View.GONE);
			} else {
				tvRating.setVisibility(View.VISIBLE);
				tvRating.setText(value);
			}
		}
	}

	/**
	 * Picasso reports the cover load result here. On success the view is animated from its current
	 * height to the max cover height, but only while its height is still 0 and the fragment has a
	 * context. On error it is animated from its current height to 0. Both cases keep the current
	 * width and pass 200.
	 */
	Callback loadCoverCallback = new Callback() {
		@Override
		public void onSuccess() {
			// The getContext() check guards against reading resources after detach, since a load
			// can finish after the fragment has gone.
			if (ivCover.getHeight() == 0 && getContext() != null) {
				ivCover.startAnimation(new ResizeAnimation(
						ivCover,
						getContext().getResources().getDimensionPixelSize(R.dimen.tv_series_max_cover_height),
						ivCover.getHeight(),
						ivCover.getWidth(),
						ivCover.getWidth(),
						200)
				);
			}
		}

		@Override
		public void onError(Exception e) {
			ivCover.startAnimation(new ResizeAnimation(
					ivCover,
					0f,
					ivCover.getHeight(),
					ivCover.getWidth(),
					ivCover.getWidth(),
					200)
			);
		}
	};

	@Override
	public void setSelectedSeasonPosition(int seasonPosition) {
		// seasonsAdapter only exists after showSeriesInfo, so this must not be called before it.
		seasonsAdapter.setSelectedPosition(seasonPosition);
	}

	@Override
	public void hideViewTrailerBtn() {
		btnViewTrailer.setVisibility(View.GONE);
	}

	@Override
	public void showErrorDialog(com.selsatia.golive.model.Error.Codes errorCode) {
		// Posted through the handler, so the dialog is shown on a later pass of the message loop
		// rather than inside the caller's stack.
		handler.post(() -> ErrorDialog.newInstance(errorCode).showIfNeeded(getParentFragmentManager(), ErrorDialog.TAG));
	}

	@Override
	public void showSeasonsUiOnError() {
		// The reverse of the first three steps of showEpisodes and updateEpisodes; the retry
		// button set up in initViews leads back to the presenter's retrySeasonLoad.
		tvLoadEpisodesError.setVisibility(View.VISIBLE);
		btnRetryEpisodesLoad.setVisibility(View.VISIBLE);
		rvEpisodes.setVisibility(View.GONE);
	}

	@Override
	public void onAuthError() {
		// Only host activities that implement OnAuthErrorHandler react. When the fragment is
		// detached, getActivity() is null, the instanceof check fails and nothing happens.
		if (getActivity() instanceof OnAuthErrorHandler) {
			((OnAuthErrorHandler) getActivity()).onAuthError();
		}
	}

	@Override
	public void showProgressBar() {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideProgressBar() {
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void showContent() {
		contentContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideContent() {
		contentContainer.setVisibility(View.GONE);
	}

	@Override
	public void setFullDescriptionVisibility(int visibility) {
		// The int is passed straight through, so callers use View.VISIBLE, View.INVISIBLE or
		// View.GONE.
		metadataContainer.setVisibility(visibility);
	}

	@Override
	public void setShortDescriptionVisibility(int visibility) {
		tvShortDescription.setVisibility(visibility);
	}

	@Override
	public void playVodUrl(Parcelable item) {
		// The item travels as a Parcelable in the intent, so whatever the presenter passes must be
		// parcelable.
		startActivity(VodCatchupPlayerActivity.newIntent(getContext(), item, true, true));
	}
}

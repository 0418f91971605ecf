/*
 * Handles the Facebook native ad that SettingActivity requests. On a successful load it inflates
 * native_ad_layout_2 into native_ad_container, copies the advertiser name, body, social context,
 * sponsored label and call-to-action text from the ad, and registers the views with it. On failure
 * it configures another loader with the ad unit in AppConfig.placeholderW, wires in a
 * SettingAdLoadListener and a SettingAdListener, and issues one request. The ad and its views are
 * kept in SettingActivity's public fields nativeAd, adLayout and nativeAdContainer, which this
 * listener both reads and assigns.
 */
package app.ads.listener;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.pribelix.prankcall.fakecall.R;
import com.pribelix.prankcall.fakecall.activity.SettingActivity;

import app.shake.AppConfig;

import d.d.a.f_2;
import d.f.b.a.a.d_2;
import d.f.b.a.a.e_2;
import d.f.b.a.a.s;
import d.f.b.a.a.u.c_2;
import d.f.b.a.e.a.eb;
import d.f.b.a.e.a.g5;
import d.f.b.a.e.a.hj2;
import d.f.b.a.e.a.ji2;
import d.f.b.a.e.a.kj2;
import d.f.b.a.e.a.o2;
import d.f.b.a.e.a.sj2;
import d.f.b.a.e.a.zi2;

import java.util.ArrayList;
import java.util.List;

public class SettingNativeAdListener implements NativeAdListener {
    /**
     * Holds the nativeAd being watched and the layout the ad is placed in, and serves as the
     * Context for the fallback loader.
     */
    public final SettingActivity activity;

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    public SettingNativeAdListener(SettingActivity activity) {
        this.activity = activity;
    }

    // Falls back to a Google native ad when the Facebook ad fails to load.
    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("NativeBanner", "Failed to load");

        // The fallback takes its ad unit from shared config, independent of the ad that failed.
        String adUnitId = AppConfig.placeholderW;

        Context context = activity;
        f_2.k(context, "context cannot be null");
        zi2 clientFactory = kj2.j.b;

        eb adapterCreator = new eb();

        // Created from the activity and the ad unit above; every try block below configures this
        // one builder.
        sj2 adLoaderBuilder = (sj2) new hj2(clientFactory, context, adUnitId, adapterCreator).b(context, false);

        SettingAdLoadListener unifiedAdListener = new SettingAdLoadListener(activity);

        // Each RemoteException is only logged, so a failed step does not stop the remaining setup
        // or the request, unless the loader itself could not be built.
        try {
            adLoaderBuilder.q1(new g5(unifiedAdListener));
        } catch (RemoteException e) {
            f_2.x2("Failed to add google native ad listener", e);
        }

        s.a videoOptionsBuilder = new s.a();
        // Set before building, because the built video options are then attached to the native
        // options.
        videoOptionsBuilder.a = true;

        s videoOptions = videoOptionsBuilder.a();
        c_2.a nativeOptionsBuilder = new c_2.a();
        // The video options have to be in place before the native options are built for the loader
        // below.
        nativeOptionsBuilder.d = videoOptions;

        try {
            adLoaderBuilder.D2(new o2(nativeOptionsBuilder.a()));
        } catch (RemoteException e) {
            f_2.x2("Failed to specify native ad options", e);
        }

        SettingAdListener adListener = new SettingAdListener(activity);

        try {
            adLoaderBuilder.n1(new ji2(adListener));
        } catch (RemoteException e) {
            f_2.x2("Failed to set AdListener.", e);
        }

        // Remains null if building throws; the null check then skips the request, so no fallback
        // ad is shown.
        d_2 adLoader = null;

        try  {
            adLoader = new d_2(context, adLoaderBuilder.u2());
        }catch (RemoteException e) {
            f_2.t2("Failed to build AdLoader.", e);
        }

        if (adLoader != null) {
            // Issues exactly one request, built from a fresh request builder with nothing changed.
            adLoader.a(new e_2.a().a());
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("NativeBanner", "Load Ads");

        // Ignores the callback when the activity has no nativeAd, and returns early when it is for
        // a different ad object, so a stale load cannot fill the current ad's views.
        if(activity.nativeAd!=null){

            if(activity.nativeAd!=ad){
                return;
            }

            // Removes any earlier registration before the views are rebuilt and registered once
            // more below.
            activity.nativeAd.unregisterView();
            activity.adLayout         = activity.findViewById(R.id.native_ad_container);
            LayoutInflater inflater=LayoutInflater.from(activity);
            // Inflated with attachToRoot false, so the following addView is what puts it into the
            // container.
            activity.nativeAdContainer=(LinearLayout) inflater.inflate(R.layout.native_ad_layout_2, activity.adLayout, false);
            activity.adLayout.addView(activity.nativeAdContainer);

            LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd,activity.adLayout);
            // Emptied first so the ad-choices container holds only this ad's AdOptionsView.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            MediaView nativeAdIcon = activity.nativeAdContainer.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = activity.nativeAdContainer.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = activity.nativeAdContainer.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = activity.nativeAdContainer.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = activity.nativeAdContainer.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = activity.nativeAdContainer.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = activity.nativeAdContainer.findViewById(R.id.native_ad_call_to_action);




            nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
            nativeAdBody.setText(activity.nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());

            // INVISIBLE, not GONE, keeps the button's space when the ad has no call to action; its
            // text is set either way.
            nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

            nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
            sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());


            // Only the title and the button are listed; body, social context and sponsored label
            // are not included.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);


            // Binds the container, media view and icon to this ad so the library tracks
            // impressions and handles clicks on the listed views.
            activity.nativeAd.registerViewForInteraction(activity.nativeAdContainer, nativeAdMedia, nativeAdIcon, clickableViews);

        }

    }

    @Override
    public void onAdClicked(Ad ad) {

    }
}

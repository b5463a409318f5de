package com.dl.shell.grid.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dl.shell.common.utils.ImageLoaderHelper;
import com.dl.shell.grid.GridEntryIds;
import com.dl.shell.grid.GridUtils;
import com.dl.shell.grid.download.AdData;
import com.dl.shell.grid.report.GridReporter;
import com.dl.shell.scenerydispatcher.R;
import com.dl.shell.scenerydispatcher.utils.AppJumper;
import com.dl.shell.scenerydispatcher.utils.ImageLoaderProvider;

/**
 * The recommend page's content for one grid app: banner, icon, description and a download button
 * that starts the app or opens its store page (or the ad's own URL).
 */
public class RecommendFragment extends Fragment implements View.OnClickListener {
    private AdData ad;
    private int index;

    public static RecommendFragment newInstance(AdData ad, int index) {
        RecommendFragment fragment = new RecommendFragment();
        Bundle args = new Bundle();
        args.putParcelable("addata", ad);
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ad = getArguments().getParcelable("addata");
        index = getArguments().getInt("index");
        View root = inflater.inflate(R.layout.fragment_recommend, container, false);
        ImageLoaderProvider.getImageLoader(getActivity()).displayImage(ad.imageUrl,
                (ImageView) root.findViewById(R.id.iv_banner), ImageLoaderHelper.defaultOptions());
        ImageLoaderProvider.getImageLoader(getActivity()).displayImage(ad.iconUrl,
                (ImageView) root.findViewById(R.id.iv_ad_icon), ImageLoaderHelper.defaultOptions());
        ((TextView) root.findViewById(R.id.tv_ad_decs)).setText(Html.fromHtml(ad.description));
        TextView button = (TextView) root.findViewById(R.id.btn_download);
        if (!TextUtils.isEmpty(ad.buttonText)) {
            button.setText(ad.buttonText);
        }
        button.setOnClickListener(this);
        GridReporter.reportShow(getActivity(), ad, 2, index, false);
        return root;
    }

    @Override
    public void onClick(View v) {
        GridUtils.recordClick(getActivity(), ad, index, "", "", true, ad.kind, ad.creativeType, false);
        String entryKey = GridEntryIds.buildEntryKey("DEntry", ad.kind, ad.creativeType, index);
        if ("usedefault".equals(ad.clickUrl)) {
            AppJumper.jumpToPackage(getActivity(), ad.pkg, entryKey, "a");
        } else {
            AppJumper.jumpToUrl(getActivity(), ad.clickUrl);
        }
    }
}

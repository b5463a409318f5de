package com.duapps.resultcard.ui;

import android.app.Activity;
import android.os.Bundle;

import com.duapps.scene.SceneType;

/**
 * Builds a result page into a container of the activity: commit adds its ResultPageFragment there
 * under ResultPageFragment's tag.
 */
public class ResultPageBuilder {
    private final Activity activity;
    private int containerId;
    private ResultPage.MetaDataProvider metaData;
    private ResultExtras extras = new ResultExtras();

    ResultPageBuilder(Activity activity) {
        this.activity = activity;
    }

    public ResultPageBuilder setContainer(int id) {
        this.containerId = id;
        return this;
    }

    public ResultPageBuilder setMetaData(ResultPage.MetaDataProvider metaData) {
        this.metaData = metaData;
        return this;
    }

    public ResultPageBuilder setExtras(ResultExtras extras) {
        this.extras = extras;
        return this;
    }

    public void commit() {
        if (metaData == null) {
            throw new IllegalStateException("result page meta data missing");
        }
        String scene = extras.extras.getString("scene");
        CardDataProvider.setup(activity, metaData.pageType, SceneType.fromName(scene));
        ResultPage.taskTags.put(activity.getTaskId(), metaData.pageType.getKey());

        Bundle args = new Bundle();
        args.putParcelable("meta", metaData);
        args.putBundle("extras", extras.extras);
        ResultPageFragment fragment = ResultPageFragment.newInstance();
        fragment.setArguments(args);
        activity.getFragmentManager().beginTransaction()
                .replace(containerId, fragment, "com.duapps.resultcard.ui.ResultPageFragment.TAG")
                .commitAllowingStateLoss();
    }
}

package com.torvenix.gamevideo.mvp.view.activity;

import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.gamevideo.bean.GVSearchBean;
import com.torvenix.gamevideo.bean.GVSearchBus;
import com.torvenix.pellanix.gamevideo.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.common.ToastUtils;
import app.core.video.mvp.view.activity.base.BaseVideoActivity;
import app.video.api.VideoApi;
import app.video.util.HeaderUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;

/**
 * Where the release screen links its video to a game: the games whose name holds the words typed, in the
 * order of their names (GVSearchBean); the one picked goes back as a GVSearchBus. The screen is not in the
 * tree; written from its caller and the bean.
 */
public class GVGameSearchActivity extends BaseVideoActivity {

    public EditText searchInput;
    public RecyclerView gameList;
    public BaseQuickAdapter<GVSearchBean, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.gv_activity_game_search;
    }

    @Override
    public void initView() {
        searchInput = findViewById(R.id.gv_game_search_input);
        gameList = findViewById(R.id.gv_game_search_list);
        gameList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<GVSearchBean, BaseViewHolder>(R.layout.gv_item_game_search) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, GVSearchBean item) {
                holder.setText(R.id.gv_game_name, item.getAppName());
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            GVSearchBean game = adapter.getItem(position);
            EventBus.getDefault().post(new GVSearchBus(game.getGameId(), game.getAppName()));
            finish();
        });
        gameList.setAdapter(adapter);
        TextView searchButton = findViewById(R.id.gv_game_search_button);
        searchButton.setOnClickListener(v -> search(searchInput.getText().toString().trim()));
    }

    private void search(String content) {
        Map<String, String> params = HeaderUtils.getParams(this);
        params.put("content", content);
        VideoApi.getInstance().searchGames(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    List<GVSearchBean> games = result.getData() == null ? new ArrayList<>() : new ArrayList<>(result.getData());
                    Collections.sort(games);
                    adapter.setList(games);
                    if (games.isEmpty()) ToastUtils.show(this, result.getMsg());
                }, error -> ToastUtils.show(this, error.getMessage()));
    }

    @Override
    public String getClassName() {
        return "GVGameSearchActivity";
    }
}

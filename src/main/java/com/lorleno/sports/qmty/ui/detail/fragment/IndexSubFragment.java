package com.lorleno.sports.qmty.ui.detail.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorleno.sports.baselib.api.OddCompanyApi;
import com.lorleno.sports.qmty.data.IndexParams;
import com.lorleno.sports.qmty.data.MatchIndex;
import com.lorleno.sports.qmty.data.QueryOdsBookBeen;
import com.lorleno.sports.qmty.ui.detail.activity.LolDetailESActivity;
import com.lorleno.sports.qmty.ui.detail.activity.MatTActivity;
import com.lorleno.sports.qmty.ui.j.adapter.IndexSubAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import odds.OddsTypeUtil;

/**
 * One odds type of a match's odds tab (1 handicap, 2 totals, 3 1X2): every book's odds of that
 * type, one row a book (the book list, then each book's odds). A tap on a row opens the odds
 * detail of that book, with the other books of the page to switch to; the row below the books opens
 * the company customisation.
 */
public class IndexSubFragment extends Fragment {
    static final String INDEX_URL = AppConfig.servicePrefix + "-score/app/match/index";

    private final CompositeDisposable requests = new CompositeDisposable();
    private IndexParams params;
    private int indexType;
    private MatchIndexProvider provider;
    private IndexSubAdapter adapter;

    public static IndexSubFragment newInstance(IndexParams params, int indexType) {
        IndexSubFragment fragment = new IndexSubFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        args.putInt("indexType", indexType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        params = (IndexParams) requireArguments().getSerializable("params");
        indexType = requireArguments().getInt("indexType");
        provider = indexType == 3 ? new EuropeanIndexProvider() : new YPanThreeColumnIndexProvider();
        adapter = provider.createSubAdapter(inflater.getContext(), indexType);
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> openDetail(position));
        // Below the books: the company customisation, where the user picks the books to follow.
        TextView customise = new TextView(inflater.getContext());
        customise.setText(com.lorleno.sports.R.string.match_index_customise);
        customise.setGravity(android.view.Gravity.CENTER);
        customise.setPadding(0, 24, 0, 24);
        customise.setOnClickListener(v -> startActivity(new Intent(requireContext(), MatTActivity.class)));
        list.addFooterView(customise, null, false);
        loadIndexes();
        return list;
    }

    private void loadIndexes() {
        ApiHelper api = new ApiHelper();
        requests.add(api.queryEntityList(true, new HashMap<>(), OddCompanyApi.ODDS_BOOKS_URL, QueryOdsBookBeen.class)
                .flatMap(books -> Observable.fromIterable(books)
                        .concatMap(book -> api.queryEntityList(true, query(book), INDEX_URL, MatchIndex.class))
                        .reduce(new ArrayList<MatchIndex>(), (rows, bookRows) -> {
                            for (MatchIndex row : bookRows) {
                                if (String.valueOf(indexType).equals(row.getTypeId())) {
                                    rows.add(row);
                                }
                            }
                            return rows;
                        }).toObservable())
                .subscribe(rows -> provider.loadMatchIndexes(provider.filterMatchIndexes(rows),
                        shown -> adapter.update(shown, true, true)), (ErrorConsumer) error -> adapter.update(null, false, true)));
    }

    private Map<String, Object> query(QueryOdsBookBeen book) {
        Map<String, Object> query = new HashMap<>();
        query.put("matchId", params.getMatchId());
        query.put("bookId", book.getId());
        return query;
    }

    private void openDetail(int position) {
        List<MatchIndex> books = adapter.getData();
        MatchIndex row = books.get(position);
        params.setBookName(row.getBookName());
        params.setTypeId_ori(row.getTypeId());
        params.setOdsType(OddsTypeUtil.buildOdsType(indexType, params.isHalf(), true));
        LolDetailESActivity.start(requireActivity(), params, new ArrayList<>(books));
    }

    @Override
    public void onDestroyView() {
        requests.clear();
        super.onDestroyView();
    }
}

/*
 * Sends HTTP requests through one FollowedHttpApi instance and publishes each outcome into a
 * public LiveDataWrap that the UI observes. Mission-list responses are regrouped before they are
 * published: flat MissionItemBean rows that share an id are merged into one ResourceUtils with
 * done and total counts and a reward. Each callback is tied to the activity passed in. On failure,
 * the mission-list and add-friend requests publish a null success, while the author, link and
 * anchor requests publish an error with a default message when the server gives none.
 */
package com.lorleno.sports.mission;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lorleno.sports.anchor.RandomAnchorInfo;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.data.bean.MissionAuthorBean;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty.data.FollowedHttpApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import callback.HttpCallback;

import resource.Resource;

import missiondata.AddFriendResult;
import chat.LinkInfo;
import missiondata.MissionItemBean;
import missiondata.MissionListResult;
import missiondata.ResourceUtils;

public class MissionVM extends BaseViewModel {

    private FollowedHttpApi httpApi = new FollowedHttpApi();
    public LiveDataWrap<MissionListResult> primaryMissions = new LiveDataWrap<>();
    public LiveDataWrap<MissionListResult> secondaryMissions = new LiveDataWrap<>();
    public LiveDataWrap<AddFriendResult> missionAddFriendResult = new LiveDataWrap<>();
    public LiveDataWrap<RandomAnchorInfo> randomAnchorInfo = new LiveDataWrap<>();
    public LiveDataWrap<List<MissionAuthorBean>> authorMissions = new LiveDataWrap<>();
    public LiveDataWrap<LinkInfo> echatUrl = new LiveDataWrap<>();

    public MissionVM(@NonNull Application application) {
        super(application);
    }

    /**
     * A null response becomes an empty result. Null or empty primary and secondary lists are
     * replaced with empty lists, so observers of a grouped result get lists instead of nulls.
     */
    private MissionListResult groupMissionResponse(MissionListResult missionList) {
        if (missionList == null) {
            return new MissionListResult();
        }
        boolean primaryNotEmpty = missionList.getPrimary() != null && !missionList.getPrimary().isEmpty();
        List<ResourceUtils> primaryMission = primaryNotEmpty ? groupMissions(missionList.getPrimary()) : new ArrayList<>();
        missionList.setPrimary(primaryMission);
        boolean secondaryNotEmpty = missionList.getSecondary() != null && !missionList.getSecondary().isEmpty();
        List<ResourceUtils> secondaryMission = secondaryNotEmpty ? groupMissions(missionList.getSecondary()) : new ArrayList<>();
        missionList.setSecondary(secondaryMission);
        return missionList;
    }

    /**
     * The LinkedHashMap keeps missions in the order their ids first appear. An item whose flag is
     * "1" counts as done.
     */
    private List<ResourceUtils> groupMissions(List<MissionItemBean> missionItems) {
        Map<String, ResourceUtils> map = new LinkedHashMap<>();
        for (MissionItemBean item : missionItems) {
            ResourceUtils mission = map.get(item.getId());
            if (mission != null) {
                mission.getItems().add(item);
                // The reward follows the latest done item with this id, and items that are not
                // done leave the earlier reward unchanged.
                mission.setRewardType(item.getFlag().equals("1") ? item.getUnit() : mission.getRewardType());
                mission.setRewardAmount(item.getFlag().equals("1") ? item.getAmount() : mission.getRewardAmount());
                // For ids A, A, A with flags 1, 0, 1 and a code other than "12", the counts go
                // done 1/total 1, then 1/2, then 2/3.
                if (!mission.getCode().equals("12")) {
                    mission.setTotalCount(mission.getTotalCount() + 1);
                    mission.setDoneCount(item.getFlag().equals("1") ? mission.getDoneCount() + 1 : mission.getDoneCount());
                } else {
                    // For code "12" the total stays at 1 and done becomes 1 only when it was not
                    // already 1 and this item's flag is "1", otherwise 0. Flags 1, 1, 1 therefore
                    // give done 1, then 0, then 1.
                    mission.setDoneCount(mission.getDoneCount() == 1 || !item.getFlag().equals("1") ? 0 : 1);
                    mission.setTotalCount(1);
                }
            } else {
                mission = new ResourceUtils();
                mission.setItems(new ArrayList<>());
                mission.getItems().add(item);
                mission.setDoneCount(item.getFlag().equals("1") ? 1 : 0);
                mission.setRewardAmount(item.getAmount());
                mission.setName(item.getName());
                mission.setId(item.getId());
                mission.setCategory(item.getCategory());
                mission.setSubtitle(item.getSubtitle());
                mission.setRewardType(item.getUnit());
                mission.setTotalCount(1);
            }
            // Putting an existing mission back is harmless, since it is the same object that was
            // just updated.
            map.put(item.getId(), mission);
        }
        // The list keeps the map's first-seen order.
        return new ArrayList<>(map.values());
    }

    public void requestMissionAddFriend(final int missionId, String uid, AudioLiveRoomActivity activity) {
        httpApi.getMissionAddFriend(missionId, uid, new HttpCallback<AddFriendResult>(activity) {
            @Override
            public void onSuccess(AddFriendResult result) {
                missionAddFriendResult.setSuccess(result);
            }

            @Override
            public void onFailed(int code, String message) {
                // A failure is published as a null success, so observers must read a null value as
                // the request failing.
                missionAddFriendResult.setSuccess(null);
            }
        });
    }


    public void requestEchatUrl(AudioLiveRoomActivity activity) {
        httpApi.getEchatUrl(new HttpCallback<LinkInfo>(activity) {
            @Override
            public void onSuccess(LinkInfo url) {
                if (url != null) {
                    echatUrl.setSuccess(url);
                } else {
                    // A null body is routed to onFailed with code -1 and an empty message, which
                    // swaps in the default error text.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                echatUrl.setError(code, TextUtils.isEmpty(message) ? "网络出小差，连接失败～" : message);
            }
        });
    }

    public void requestAuthorMissions(String uid, AudioLiveRoomActivity activity) {
        httpApi.getAuthorMissionList(uid, new HttpCallback<List<MissionAuthorBean>>(activity) {
            @Override
            public void onSuccess(List<MissionAuthorBean> missionList) {
                // An empty author list is also treated as a failure, so observers get success only
                // with at least one entry.
                if(missionList != null && !missionList.isEmpty()) {
                    authorMissions.setSuccess(missionList);
                }else {
                    onFailed(-1,"");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                authorMissions.setError(code, TextUtils.isEmpty(message) ? "网络出了小差，连接失败~" : message);
            }
        });
    }
    /**
     * 1-首要任务，其他-次要任务
     */
    public void requestMissionList(final int type, AudioLiveRoomActivity activity) {
        httpApi.getMissionList(type, new HttpCallback<MissionListResult>(activity) {
            @Override
            public void onSuccess(MissionListResult response) {
                LiveDataWrap<MissionListResult> wrap = type == 1 ? primaryMissions : secondaryMissions;
                // Grouping runs before publishing, so observers receive merged missions and never
                // a null result on success.
                response = groupMissionResponse(response);
                wrap.setSuccess(response);
            }

            @Override
            public void onFailed(int code, String message) {
                LiveDataWrap<MissionListResult> wrap = type == 1 ? primaryMissions : secondaryMissions;
                // As with add-friend, a failure publishes a null success rather than an error.
                wrap.setSuccess(null);
            }
        });
    }


    public void requestAnchorGuide(AudioLiveRoomActivity activity) {
        httpApi.getAnchorHomeGuidInfo(new HttpCallback<RandomAnchorInfo>(activity) {
            @Override
            public void onSuccess(RandomAnchorInfo response) {
                // A null guide response goes through onFailed, so observers get an error Resource
                // with code -1 and the default message.
                if (response != null) {
                    Resource<RandomAnchorInfo> resource = new Resource<>();
                    resource.setSuccess(response);
                    randomAnchorInfo.setValue(resource);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Errors are wrapped in a new Resource and set as the value, the same way success
                // is published above.
                Resource<RandomAnchorInfo> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(message) ? "网络出了小差，连接失败~" : message);
                randomAnchorInfo.setValue(resource);
            }
        });
    }

}

/*
 * Packs the parameters of a video list request into a string map and reads them back with typed
 * getters. It also holds one process-wide cached video list. buildParams writes the keys that
 * every getter reads, so the key spellings must match on both sides, including "frome". Every
 * getter accepts a null map and then returns an empty string, 0, -1 or false. The cache is a
 * static field that cacheVideos replaces with a fresh copy and getCachedVideos hands out directly.
 */
package cache;

import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.micro_video.bean.MicroVideo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoListCache {


    public static Map<String,String> buildParams(String fromPos,String type,String authorId,String page,String size,String doPagenation,String isRest,String position){

        // HashMap accepts null values, so null arguments are stored as null entries. getFrom and
        // getAuthorId turn such an entry into an empty string, while the numeric and boolean
        // getters pass it on to NumberUtils.
        Map<String,String> paramMap=new HashMap<>();
        // Stored under "frome", and getFrom reads the same key, so the two must change together.
        paramMap.put("frome",fromPos);
        paramMap.put("authorId",authorId);
        paramMap.put("type",type);

        paramMap.put("pageNum",page);
        paramMap.put("pageSize",size);
        paramMap.put("isEnableLoadMore",doPagenation);
        paramMap.put("isReset",isRest);
        paramMap.put("position",position);

        return paramMap;
    }

    public static String getFrom(Map<String,String> params){
        if(params==null){
            return "";
        }
        String from=params.get("frome");
        return from!=null?from:"";
    }


    /**
     * Parsing is left to NumberUtils.toInt; a null map gives 0 without calling it.
     */
    public static int getPageNum(Map<String,String> params){
        if(params==null){
            return 0;
        }
        String pn=params.get("pageNum");
        return NumberUtils.toInt(pn);
    }

    public static int getPageSize(Map<String,String> params){
        if(params==null){
            return 0;
        }
        String ps=params.get("pageSize");
        return NumberUtils.toInt(ps);
    }

    /**
     * Uses -1 rather than 0 as the default, both for a null map and as the fallback handed to
     * toIntOrDefault, so 0 stays usable as a real position.
     */
    public static int getPosition(Map<String,String> params){
        if(params==null){
            return -1;
        }
        String position=params.get("position");
        return NumberUtils.toIntOrDefault(position,-1);
    }

    /**
     * Before any list is cached, callers get a new empty list. Otherwise the cached list itself is
     * returned, so changes to it change the cache.
     */
    public static List<MicroVideo> getCachedVideos(){
        List<MicroVideo> videos=cachedVideos;
        if(videos==null){
            return new ArrayList<>();
        }else{
            return videos;
        }
    }

    public static  String getAuthorId(Map<String,String> params){
        if(params==null){
            return "";
        }
        String authorId=params.get("authorId");
        return authorId!=null?authorId :"";
    }

    /**
     * The string written by buildParams is interpreted by NumberUtils.toBoolean; a null map gives
     * false.
     */
    public static boolean isEnableLoadMore(Map<String,String> params){
        if(params==null){
            return false;
        }
        String enableLoadMore=params.get("isEnableLoadMore");
        return NumberUtils.toBoolean(enableLoadMore);
    }

    public static boolean isReset(Map<String,String> params){
        if(params==null){
            return false;
        }
        String isRest=params.get("isReset");
        return NumberUtils.toBoolean(isRest);
    }


    /**
     * Null until the first cacheVideos call; getCachedVideos covers that case by returning a new
     * empty list.
     */
    private static List<MicroVideo> cachedVideos;

    /**
     * Copies the input into a new list, so later changes to the caller's list do not reach the
     * cache. A null or empty input caches an empty list rather than null.
     */
    public static void cacheVideos(List<MicroVideo> videos) {
        List<MicroVideo> videosMirror = new ArrayList<>();
        if(videos!=null&&!videos.isEmpty()){
            videosMirror.addAll(videos);
        }
        cachedVideos = videosMirror;
    }
}

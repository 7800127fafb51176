/*
 * Helpers for schedule lists: one sorts MatchScheduleScoreBean entries so that dataType 2 comes
 * first, and the other counts those entries by dataType.
 */
package app.schedule;

import com.lorleno.sports.qmty.data.MatchScheduleScoreBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ScheduleUtils {
    /**
     * A null list is left alone; otherwise the list is sorted in place.
     */
    public static void sortByDataType(List<MultiItemEntity> dataList) {
        if (dataList == null) {
            return;
        }
        Collections.sort(dataList,new Comparator<MultiItemEntity>() {
            @Override
            public int compare(MultiItemEntity o1, MultiItemEntity o2) {
                int result = 0;
                // Any pair that is not two beans compares equal, and Collections.sort is stable,
                // so such pairs keep their order. Example: dataTypes 3, 1, 2, 4 sort to 2, 1, 3,
                // 4.
                if(o1 instanceof MatchScheduleScoreBean && o2 instanceof MatchScheduleScoreBean) {
                    MatchScheduleScoreBean bean1 = (MatchScheduleScoreBean) o1;
                    MatchScheduleScoreBean bean2 = (MatchScheduleScoreBean) o2;
                    if(bean1.dataType == 2 && bean2.dataType != 2){
                        return -1;
                    }
                    if(bean1.dataType != 2 && bean2.dataType == 2){
                        return 1;
                    }
                    return bean1.dataType - bean2.dataType;
                }
                return result;
            }
        });
    }

    /**
     * Returns {total, type 2, type 1, type 3, type 4} in that order, and a null list gives all
     * zeros. A bean with any other dataType counts only in the total; for example types 1, 2, 2, 7
     * give {4, 2, 1, 0, 0}.
     */
    public static int[] countByType(List<MultiItemEntity> dataList) {
        int totalCount = 0;
        int type2_term = 0,type1_term = 0,type3_term = 0,type4_term = 0;
        if (dataList != null) {
            for (MultiItemEntity itemEntity : dataList) {
                if (itemEntity instanceof MatchScheduleScoreBean) {
                    totalCount++;
                    int dataType = ((MatchScheduleScoreBean) itemEntity).getDataType();
                    switch (dataType) {
                        case 1:
                            type1_term++;
                            break;
                        case 2:
                            type2_term++;
                            break;
                        case 3:
                            type3_term++;
                            break;
                        case 4:
                            type4_term++;
                            break;
                    }

                }
            }

        }

        return new int[]{totalCount, type2_term, type1_term, type3_term, type4_term};
    }
}

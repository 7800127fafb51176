/*
 * Package-private callback through which the mission list hands a clicked mission to its host.
 */
package com.lorleno.sports.mission;

import missiondata.ResourceUtils;

interface MissionSelectListener {
    void onMissionSelected(ResourceUtils mission);
}

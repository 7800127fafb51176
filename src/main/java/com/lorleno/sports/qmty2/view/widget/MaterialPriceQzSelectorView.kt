/*
 * Builds the list of QZ price options for a material-publish form from a MaterialPublishRule.
 * createPrices() supplies three enabled placeholder options priced "0". setNewData() replaces them
 * with one free option followed by one option per rule entry, each enabled according to the rule's
 * platform and level labels. It then trims the list to six and adjusts the price shown on the last
 * option.
 */
package com.lorleno.sports.qmty2.view.widget

import android.content.Context
import android.util.AttributeSet
import com.lorleno.sports.qmty2.model.entity.MaterialPublishPrice
import com.lorleno.sports.qmty2.model.entity.MaterialPublishRule
import com.lorleno.sports.qmty2.model.entity.MaterialPublishRule.QzEntity

class MaterialPriceQzSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialPriceBaseSelectorView(context, attrs, defStyleAttr) {
    override fun createPrices(): List<MaterialPublishPrice> {
        val list: MutableList<MaterialPublishPrice> = ArrayList()
        val price0 = MaterialPublishPrice()
        price0.price = "0"
        price0.isEnable = true
        price0.type = "QZ"
        val price1 = MaterialPublishPrice()
        price1.price = "0"
        price1.isEnable = true
        price1.type = "QZ"
        val price2 = MaterialPublishPrice()
        price2.price = "0"
        price2.isEnable = true
        price2.type = "QZ"
        list.add(price0)
        list.add(price1)
        list.add(price2)
        return list
    }

    fun setNewData(rule: MaterialPublishRule) {
        var list: MutableList<MaterialPublishPrice> = ArrayList()
        val vipQzPrice = MaterialPublishPrice()
        vipQzPrice.price = "0"
        vipQzPrice.isEnable = true
        vipQzPrice.type = "QZ"

        //按平台等级索引所有规则
        val qzMap: MutableMap<String, QzEntity> = LinkedHashMap()
        // Later entries with the same platformLabel overwrite earlier ones in the map.
        rule.appProphecyRuleDTOList?.forEach {
            qzMap[it.platformLabel.toString()] = it
        }
        list.add(vipQzPrice)
        // When the rule list is null, only the map step runs and the adapter keeps its current
        // data.
        if (rule.appProphecyRuleDTOList != null) {
            // Ends as the qzLimit of the last entry whose platformLabel is 3, or 0 if there is
            // none.
            var maxQzLimit:Int = 0
            for (i in rule.appProphecyRuleDTOList.indices) {
                val entity: QzEntity = rule.appProphecyRuleDTOList[i] as QzEntity
                val price = MaterialPublishPrice()
                price.price = "" + entity.qzLimit
                price.type = "QZ"
                price.entity = entity
                //平台等级不高于规则的平台等级时可用
                price.isEnable = entity.platformLabel <= rule.platformLabel.toInt()
                //规则的平台等级为0时，只有平台等级为0的项按等级大小判断
                if (rule.platformLabel.toInt() == 0) {
                    // Example: with rule platformLabel 0, an entry at platformLabel 0 with
                    // levelLabel 2 is enabled only if the rule's levelLabel is 2 or more.
                    if (entity.platformLabel != 0){
                        price.isEnable = false
                    }else{
                        price.isEnable = entity.levelLabel <= rule.levelLabel.toInt()
                    }
                }else{
                    price.isEnable = entity.platformLabel <= rule.platformLabel.toInt()
                }
                if (entity.platformLabel == 3) maxQzLimit = entity.qzLimit
                list.add(price)
            }
            //最多只取6个
            if (list.size >= 6) {
                // Only the free option and at most five rule entries remain.
                list = list.subList(0,6)
            }
            adapter.setNewData(list)

            //最后一项不可用时，显示平台等级为3的上限
            val qz:MaterialPublishPrice = adapter.data[adapter.data.size - 1] as MaterialPublishPrice
            // With no entries, the last item is the free option, which is enabled and has no
            // entity, so its price stays "0".
            if (!qz.isEnable){
                qz.price = maxQzLimit.toString()
            }else{
                //可用且平台等级不为0时，显示规则平台等级对应的上限
                if ((qz.entity?.platformLabel ?: 0) != 0){
                    // The lookup key is the rule's own platformLabel, so rule label "2" shows the
                    // qzLimit stored under "2". With no such entry, the price is left unchanged.
                    val entity = qzMap[rule.platformLabel]
                    if (entity != null) qz.price = entity.qzLimit.toString()
                }
            }
            adapter.notifyDataSetChanged()
        }
    }
}

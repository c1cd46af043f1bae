/*
 * Supplies system-parameter option lists, which are kept as JSON text in the SystemParam table and
 * seeded from the assets file sysPara.txt on first use. Every lookup by type id reloads and
 * reparses that JSON into the static sysParam before searching it. The list helpers drop items
 * with status 2 and sort by ascending seq, both in place on the caller's list.
 */
package com.jalratix.housekeeper.product.agency.util;

import android.content.Context;
import android.widget.Toast;

import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.SysParamBean;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.sqlitemodel.SystemParam;
import com.jalratix.housekeeper.utils.AssetsUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class AgencySysParamUtil {
    private static SysParamBean sysParam;

    public static SysParamBean getSysParam() {
        return sysParam;
    }

    public static void setSysParam(SysParamBean aSysParam) {
        sysParam = aSysParam;
    }

    /**
     * Never returns null. With no parsed data or no matching type it returns a new model whose
     * item list is empty; otherwise it returns the first model whose parameter type equals id.
     */
    public static SysParamModel getSysParamByTypeId(Context mContext, int id) {
        SysParamModel result = new SysParamModel();
        result.setItems(new ArrayList<SelectItemDto>());

        loadSystemParam(mContext);

        if (sysParam != null) {
            for (SysParamModel sysPara : sysParam.getSysParam()) {
                if (sysPara.getParameterType() == id) {
                    return sysPara;
                }
            }
            return result;
        } else {

            WLog.p("AgencyConstant sysParam is Null");
            return result;
        }
    }

    /**
     * An empty table triggers seeding, so only the first call reads the assets file and later
     * calls read the first stored row. Either way the result replaces sysParam. Gson yields null
     * for empty text, a case getSysParamByTypeId handles.
     */
    public static void loadSystemParam(Context mContext) {
        /*检查有没数据*/
        int number = DataSupport.count(SystemParam.class);
        String sysParaStr = "";
        if (number <= 0) {
            /*加载assets文件夹*/
            String sysPara = AssetsUtil.getFromAssets(mContext, "sysPara.txt");
            SystemParam systemParam = new SystemParam();
            systemParam.setSysParam(sysPara);
            systemParam.save();
            sysParaStr = sysPara;
        } else {
            SystemParam systemParamData = DataSupport.findFirst(SystemParam.class);
            sysParaStr = systemParamData.getSysParam();
        }

        Gson gson = new Gson();
        sysParam = gson.fromJson(sysParaStr, SysParamBean.class);
    }

    public static void showParams(Context context, int id) {
        SysParamModel sysParamModel = getSysParamByTypeId(context,id);
        if (sysParamModel == null) {
            Toast.makeText(context, "获取失败", Toast.LENGTH_SHORT).show();
        } else {
            // Collects the item texts, in list order, into an array sized to the item count.
            String[] item = new String[sysParamModel.getItems().size()];
            int i = 0;
            for (; i < sysParamModel.getItems().size(); i++) {
                int seq = sysParamModel.getItems().get(i).getSeq();
                String name = sysParamModel.getItems().get(i).getItemText();
                item[i] = name;
            }
        }
    }


    /**
     * Works on the given list and returns that same list. After a removal, i is stepped back so
     * the element shifted into slot i is also checked: for statuses [2,2,1], both 2s are removed,
     * leaving [1].
     */
    public static List<SelectItemDto> removeFrozenSysParamEntity(List<SelectItemDto> list) {
        int frozen = 2;

        for (int i = 0; i < list.size(); i++){
            if (list.get(i).getItemStatus() == frozen) {
                list.remove(i);
                i--;
            }
        }
        return list;
    }

    /**
     * Bubble sort by ascending seq. It swaps only when the left seq is strictly larger, so items
     * with equal seqs keep their order. Example [3,1,2]: the first pass gives [1,3,2] and then
     * [1,2,3].
     */
    public static List<SelectItemDto> selectItemDtoSort(List<SelectItemDto> list) {

        /*小于序号在前*/
        for (int i = 0; i < list.size(); i++) {
            for (int j = 1; j < list.size() - i; j++) {
                if (list.get(j - 1).getSeq() - list.get(j).getSeq() > 0) {
                    SelectItemDto temp = list.get(j - 1);
                    list.set(j - 1, list.get(j));
                    list.set(j, temp);
                }
            }
        }
        return list;
    }

    /**
     * Removing first means the sort handles only the remaining items, and both steps alter and
     * return the same list.
     */
    public static List<SelectItemDto> selectItemDtoSortValid(List<SelectItemDto> list) {
        removeFrozenSysParamEntity(list);

        selectItemDtoSort(list);

        return list;
    }
}

/*
 * Gson TypeToken for a list of ClassifyData; the SpUtils argument is ignored.
 */
package app.util;

import com.androidx.lv.base.bean.ClassifyBean;

import java.util.List;

public class ClassifyListType extends com.google.gson.reflect.TypeToken<List<ClassifyBean.ClassifyData>> {
    public ClassifyListType(SpUtils spUtils) {
    }
}

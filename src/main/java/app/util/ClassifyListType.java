package app.util;

import com.androidx.lv.base.bean.ClassifyBean;

import java.util.List;

/**
 * Type token for a List of ClassifyData; the SpUtils argument is not used.
 */
public class ClassifyListType extends d.h.c.y.a_2<List<ClassifyBean.ClassifyData>> {
    public ClassifyListType(SpUtils spUtils) {
    }
}

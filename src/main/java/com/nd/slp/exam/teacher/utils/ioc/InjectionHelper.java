/*
 * Reflection helpers that fill objects and views from annotations. injectMap and injectMaps build
 * instances from Map<String, Object> entries keyed by InjectMap or Gson SerializedName names,
 * converting numbers and recursing into nested maps and lists. injectView assigns views found
 * under a root view to @InjectView fields and can attach the target as listener.
 * injectViewHolderText reads each @InjectData property from a data object and hands it to
 * simpleBind, which sets visibility, background and text. Call injectView on a holder first,
 * because only fields already holding a View are bound as views.
 */
package com.nd.slp.exam.teacher.utils.ioc;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.slp.exam.teacher.utils.EmptyUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 自定义注解的注入处理类
 */
public class InjectionHelper {

    /**
     * classOfT must carry InjectTarget, whose value class needs an accessible no-arg constructor.
     * Instantiation or access failures are printed and null is returned.
     */
    public static <T> T getService(Class<T> classOfT) {
        InjectTarget ano = classOfT.getAnnotation(InjectTarget.class);
        Class serviceCls = ano.value();
        T tobj = null;
        try {
            tobj = (T) serviceCls.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return tobj;
    }

    /**
     * A null list gives null rather than an empty list. Otherwise order and size are kept, and
     * each null map becomes a null element because injectMap returns null for it.
     */
    public static <T> List<T> injectMaps(List<Map<String, Object>> list, Class<T> classOfT) {
        List<T> list1 = null;
        if (list != null) {
            list1 = new ArrayList<T>();
            for (int i = 0; i < list.size(); i++) {
                list1.add(injectMap(list.get(i), classOfT));
            }
        }
        return list1;
    }

    /**
     * Only fields declared directly on classOfT are considered, not inherited ones. If the no-arg
     * constructor fails, t stays null, every field assignment throws and is printed, and null is
     * returned.
     */
    public static <T> T injectMap(Map<String, Object> map, Class<T> classOfT) {
        if (map == null) {
            return null;
        }
        Class<?> cla = classOfT;
        Field[] fields = cla.getDeclaredFields();
        T t = null;
        try {
            t = classOfT.newInstance();
        } catch (InstantiationException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        }

        for (Field field : fields) {
            try {
                // Fields with neither annotation are skipped, and so are keys absent from the map,
                // which leave the field at its constructed default.
                if (!field.isAnnotationPresent(InjectMap.class) && !field.isAnnotationPresent(SerializedName.class)) {
                    continue;
                }

                String mapName;
                // InjectMap.name() takes precedence when a field carries both annotations.
                if (field.isAnnotationPresent(InjectMap.class)) {
                    InjectMap ano = field.getAnnotation(InjectMap.class);
                    mapName = ano.name();
                } else {
                    SerializedName ano = field.getAnnotation(SerializedName.class);
                    mapName = ano.value();
                }
                field.setAccessible(true);

                if (map.containsKey(mapName)) {
                    // Covers both Integer and primitive int. A Double such as 3.7, whose text
                    // Integer.parseInt would reject, goes through Double.parseDouble and the cast
                    // truncates it to 3. Other values are parsed from their text, so "12" gives
                    // 12.
                    if (field.getType() == Integer.class || "int".equals(field.getType().getName())) {
                        Object value = map.get(mapName);
                        try {
                            if (value instanceof Double || value instanceof Float) {
                                field.set(t, value == null ? null : (int)Double.parseDouble(value.toString()));
                            } else {
                                field.set(t, value == null ? null : Integer.parseInt(value.toString()));
                            }
                        } catch (Exception e) {
                            // Unparseable text such as "abc" ends here with 0. So does null for a
                            // primitive int, because setting null on it throws, while an Integer
                            // field keeps null.
                            field.set(t, 0);
                        }
                    } else if (field.getType() == Long.class || "long".equals(field.getType().getName())) {
                        Object value = map.get(mapName);
                        try {
                            if (value instanceof Double || value instanceof Float) {
                                field.set(t, value == null ? null : (long)Double.parseDouble(value.toString()));
                            } else {
                                field.set(t, value == null ? null : Long.parseLong(value.toString()));
                            }
                        } catch (Exception e) {
                            field.set(t, 0);
                        }
                    } else if (field.getType() == String.class) {
                        Object value = map.get(mapName);
                        // Any non-null value becomes its string form, so a Double 5.0 is stored as
                        // "5.0".
                        field.set(t, value == null ? null : String.valueOf(value));
                    } else if (field.getType() == Boolean.class || "boolean".equals(field.getType().getName())) {
                        // Booleans are read as numbers: null, 0, 2 or the text "true" give false,
                        // and only values equal to 1, such as 1 or 1.0, give true.
                        Object value = map.get(mapName);
                        if (value == null) {
                            field.set(t, false);
                        } else {
                            try {
                                if (value instanceof Double || value instanceof Float)
                                    field.set(t, (int)Double.parseDouble(value.toString()) == 1);
                                else
                                    field.set(t, Integer.parseInt(value.toString()) == 1);
                            } catch (Exception e) {
                                field.set(t, false);
                            }
                        }
                    } else {
                        Object value = map.get(mapName);
                        // Matched only by the exact generic signature List<Integer>. Each element
                        // is converted like an int field, and null or unparseable elements stay as
                        // null entries so positions are kept.
                        if (value != null && value instanceof List && "java.util.List<java.lang.Integer>".equals(field.getGenericType().toString())) {
                            List list = (List) value;
                            List vl = new ArrayList();
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i) != null) {
                                    Object tmp = list.get(i);
                                    try {
                                        if (tmp instanceof Double || tmp instanceof Float)
                                            vl.add((int)Double.parseDouble(tmp.toString()));
                                        else
                                            vl.add(Integer.parseInt(tmp.toString()));
                                    } catch (Exception e) {
                                        vl.add(null);
                                    }
                                } else
                                    vl.add(null);
                            }
                            field.set(t, vl);
                            continue;
                        }

                        // Any other list field except List<String> must be parameterized; its
                        // first type argument is taken as the element class and each element,
                        // expected to be a map, is built recursively.
                        if (value != null && value instanceof List && !"java.util.List<java.lang.String>".equals(field.getGenericType().toString())) {
                            Type type = field.getGenericType();
                            ParameterizedType pType = (ParameterizedType) type;
                            Class tmp = (Class) pType.getActualTypeArguments()[0];
                            field.set(t, injectMaps((List<Map<String, Object>>) value, tmp));
                        } else if (value != null && value instanceof Map) {
                            // A nested map is converted into an instance of the field's declared
                            // type by the same routine.
                            field.set(t, injectMap((Map<String, Object>) value, field.getType()));
                        } else {
                            // List<String> fields and all remaining types get the raw value. A
                            // type mismatch throws, is printed by the outer catch and leaves the
                            // field at its default.
                            field.set(t, value);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return t;
    }

    public static void injectViewHolderText(Object vh, Object data) {
        Class<?> cla = vh.getClass();
        Field[] fields = cla.getDeclaredFields();
        for (Field field : fields) {
            try {
                if (field.isAnnotationPresent(InjectData.class)) {
                    InjectData ano = field.getAnnotation(InjectData.class);
                    Object value = null;
                    // If data's class does not declare the named field, NoSuchFieldException is
                    // caught silently further down and this holder field is left unchanged.
                    Field dataF = data.getClass().getDeclaredField(ano.value());
                    try {
                        String fieldName = ano.value();
                        Method method;
                        // Boolean fields use an is-getter: "isChecked" and "checked" both map to
                        // isChecked(). Other fields map to get plus the capitalized name, so
                        // "score" becomes getScore().
                        if (dataF.getType() == Boolean.class || dataF.getType() == boolean.class) {
                            if (fieldName.startsWith("is")) {
                                fieldName = fieldName.replace("is", "");
                            }
                            method = data.getClass().getMethod("is" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1));
                        } else {
                            method = data.getClass().getMethod("get" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1));
                        }

                        // Missing getters and invocation failures are swallowed. The value then
                        // comes from the field read directly.
                        value = method.invoke(data);
                    } catch (Exception e) {
                    }
                    // A getter returning null also falls through to a direct read of the field,
                    // which may give the same null.
                    if (value == null) {
                        dataF.setAccessible(true);
                        value = dataF.get(data);
                    }

                    Object text = null;
                    // When text() is empty, dataF still points at the value field, so text below
                    // ends up holding that same field's value.
                    if (!EmptyUtil.isEmpty(ano.text())) {
                        dataF = data.getClass().getDeclaredField(ano.text());
                        try {
                            String fieldName = ano.text();
                            Method method;
                            if (dataF.getType() == Boolean.class || dataF.getType() == boolean.class) {
                                if (fieldName.startsWith("is")) {
                                    fieldName = fieldName.replace("is", "");
                                }
                                method = data.getClass().getMethod("is" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1));
                            } else {
                                method = data.getClass().getMethod("get" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1));
                            }

                            text = method.invoke(data);
                        } catch (Exception e) {
                        }
                    }
                    if (text == null) {
                        dataF.setAccessible(true);
                        text = dataF.get(data);
                    }

                    field.setAccessible(true);
                    Object view = field.get(vh);
                    // A holder field that holds a View is bound visually; otherwise the holder
                    // field itself receives the data value.
                    if (view instanceof View) {
                        simpleBind((View) view, value, ano, text);
                    } else {
                        field.set(vh, value);
                    }
                }
            } catch (NoSuchFieldException e) {

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fields of target annotated with InjectView receive views found under v. A view that cannot
     * be found is logged and the field is still set to null.
     */
    public static void injectView(View v, Object target) {
        Class<?> cla = target.getClass();
        Field[] fields = cla.getDeclaredFields();
        for (Field field : fields) {
            // 进行View的自定义注解注入
            if (field.isAnnotationPresent(InjectView.class)) {
                InjectView ano = field.getAnnotation(InjectView.class);
                field.setAccessible(true);
                try {
                    View view = null;
                    // With id 0, value names a public static int in idClass, R.id by default, that
                    // is read reflectively. An unknown name prints a stack trace and leaves view
                    // null.
                    if (ano.id() != 0) {
                        view = v.findViewById(ano.id());
                    } else {
                        String idPath = ano.value().trim();
                        if (idPath != null && !"".equals(idPath)) {
                            Class idCls = ano.idClass();
                            try {
                                Field idField = idCls.getField(idPath);
                                int viewId = idField.getInt(idCls);
                                view = v.findViewById(viewId);
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (view == null) {
                        Log.e("InjectionHelper", "this view id is wrong : " + field.getName());
                    }

                    // Listeners are attached only when isListenClickEvent is set and target
                    // implements the matching interface; a target implementing both gets both.
                    if (view != null && ano.isListenClickEvent() &&
                            target instanceof View.OnClickListener) {
                        view.setOnClickListener((View.OnClickListener) target);
                    }

                    if (view != null && ano.isListenClickEvent() &&
                            target instanceof View.OnLongClickListener) {
                        view.setOnLongClickListener((View.OnLongClickListener) target);
                    }

                    // Assigned even when view is null, so a wrong id clears any view the field
                    // held before.
                    field.set(target, view);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The view is first reset to VISIBLE so a reused view does not keep an older hidden state.
     * Boolean values only toggle visibility: true shows the view and false applies
     * viewVisibleTypeWhenTextEmpty, with no text set.
     */
    public static void simpleBind(View view, Object o, InjectData ano, Object text) {
        view.setVisibility(View.VISIBLE);
        if (o != null && o instanceof Boolean) {
            if ((Boolean) o) {
                view.setVisibility(View.VISIBLE);
            } else {
                viewVisibleTypeWhenTextEmpty(view, ano.viewVisibleTypeWhenTextEmpty());
            }
        } else {
            // An Integer is used as an index into the annotation's arrays, and o is then replaced
            // by a string for the text step below.
            if (o != null && o instanceof Integer) {
                int index = (Integer) o;
                // Background resources are looked up by name in resourceClass; colors are tried
                // only when resources do not cover the index. An index outside the array range
                // leaves the background unchanged.
                if (ano.resources().length != 0 && index >= 0 && index < ano.resources().length) {
                    // view的背景图片
                    String rName = ano.resources()[index].trim();
                    if (rName != null && !"".equals(rName)) {
                        Class resCls = ano.resourceClass();
                        try {
                            Field idField = resCls.getField(rName);
                            int resId = idField.getInt(resCls);
                            view.setBackgroundResource(resId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (ano.colors().length != 0 && index >= 0 && index < ano.colors().length) {
                    // view的背景颜色
                    view.setBackgroundColor(ano.colors()[index]);
                }

                // With texts {"A","B"}, index 1 shows "B", while index 5 yields "" and the view
                // gets the empty-value visibility. A String text overrides either result.
                if (ano.texts().length != 0 && index >= 0 && index < ano.texts().length) {
                    o = ano.texts()[index];
                } else
                    o = "";
                if (text != null && text instanceof String) {
                    o = text;
                }
            }

            // TextView is checked before ViewGroup and ImageView, so subclasses such as Button
            // bind as text.
            if (view instanceof TextView) {
                // Blank text applies the empty visibility. The old text is cleared only when that
                // visibility is VISIBLE, so a hidden view keeps its previous text.
                if (o == null || "".equals(o.toString().trim())) {
                    viewVisibleTypeWhenTextEmpty(view, ano.viewVisibleTypeWhenTextEmpty());
                    if (ano.viewVisibleTypeWhenTextEmpty() == View.VISIBLE)
                        ((TextView) view).setText("");
                } else {
                    try {
                        // A failure while setting the text is handled the same way as empty text.
                        if (ano.isHtmlText())
                            ((TextView) view).setText(android.text.Html.fromHtml(o.toString()));
                        else
                            ((TextView) view).setText(o.toString());
                    } catch (Exception e) {
                        viewVisibleTypeWhenTextEmpty(view, ano.viewVisibleTypeWhenTextEmpty());
                        if (ano.viewVisibleTypeWhenTextEmpty() == View.VISIBLE)
                            ((TextView) view).setText("");
                    }
                }
            } else if (view instanceof ImageView) {
                // Image views only change visibility from non-null values; a non-null value leaves
                // them VISIBLE.
                if (o == null) {
                    viewVisibleTypeWhenTextEmpty(view, ano.viewVisibleTypeWhenTextEmpty());
                } else {
                    if (o instanceof Boolean && !((Boolean) o)) {
                        view.setVisibility(View.GONE);
                    } else {
                        view.setVisibility(View.VISIBLE);
                    }
                }
            }  else if (view instanceof ViewGroup) {
                // Layouts are hidden per the annotation only when the value is null or its string
                // form is empty; otherwise they stay VISIBLE from the reset at the top.
                if (o == null || EmptyUtil.isEmpty(o.toString())) {
                    viewVisibleTypeWhenTextEmpty(view, ano.viewVisibleTypeWhenTextEmpty());
                }
            }
        }
    }

    /**
     * Every caller passes ano.viewVisibleTypeWhenTextEmpty(), which defaults to View.VISIBLE.
     */
    private static void viewVisibleTypeWhenTextEmpty(View view, int visible) {
        view.setVisibility(visible);
    }
}

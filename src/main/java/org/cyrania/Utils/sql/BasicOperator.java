package org.cyrania.Utils.sql;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 *
 * 类名、字段名与MySql列之间的转换
 *
 */
public class BasicOperator
{
    /**
     * Turns a camel case name into the lower case, underscore separated form: UserInfo -> user_info.
     *
     * @param name 类名或字段名
     * @return 表名或列名
     */
    public static String underscoreName(String name)
    {
        return name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
    }

    /**
     * Maps each declared field of the class, in declaration order, from its column name to its
     * MySql column type; any type not listed here becomes varchar(255).
     *
     * @param clazz 实体类
     * @return 列名到列类型的有序映射
     */
    public static Map<String,String> getMap(Class<?> clazz)
    {
        Map<String,String> map = new LinkedHashMap<>();

        for (Field field : clazz.getDeclaredFields())
        {
            Class<?> type = field.getType();
            String column = "varchar(255)";

            if (type == int.class || type == Integer.class){
                column = "int";
            }else if (type == long.class || type == Long.class){
                column = "bigint";
            }else if (type == double.class || type == Double.class){
                column = "double";
            }else if (type == float.class || type == Float.class){
                column = "float";
            }else if (type == boolean.class || type == Boolean.class){
                column = "tinyint(1)";
            }else if (type == Date.class){
                column = "datetime";
            }
            map.put(underscoreName(field.getName()), column);
        }
        return map;
    }
}

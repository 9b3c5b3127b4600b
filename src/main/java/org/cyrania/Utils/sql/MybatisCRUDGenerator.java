/*
 * Prints MyBatis-flavoured SQL for one table, using #{...} bound parameters; the table name is
 * BasicOperator.underscoreName applied to the class's simple name. The constructor reads the class
 * once into paramsMap, the table name and the declared fields. Each generator method only reads
 * that state, builds one statement in a StringBuilder and prints it to standard output without
 * returning it, so the methods can be called in any order and more than once. Select lists and
 * insert column lists come from the paramsMap keys, while insert values and update blocks come
 * from the field names.
 */
package org.cyrania.Utils.sql;

import java.lang.reflect.Field;
import java.util.Map;

/**
 *
 * mybatis 版
 *
 */
public class MybatisCRUDGenerator implements CRUDGenerator
{
    /**
     * Column name to column type pairs from BasicOperator.getMap; its iteration order sets the
     * column order of every select list and insert column list.
     */
    private Map<String,String> paramsMap = null;
    private String classSimpleName = null;
    /**
     * Declared fields of the class, read directly by the insert value list and the update set
     * blocks rather than through paramsMap.
     */
    private Field[] fields = null;

    public MybatisCRUDGenerator(Class <?> clazz)
    {
        paramsMap = BasicOperator.getMap(clazz);
        classSimpleName = BasicOperator.underscoreName(clazz.getSimpleName());
        fields = clazz.getDeclaredFields();
    }

    @Override
    public void generateInsertWithoutKey()
    {
        StringBuilder sql = new StringBuilder();
        sql.append("insert into\n" + classSimpleName + "(");

        // The column list here and the #{...} list below come from two different sources, so they
        // line up only when the paramsMap keys and the declared field names match in order and
        // number once id is skipped.
        for(Map.Entry<String,String> entry : paramsMap.entrySet()){

            if (entry.getKey().equals("id")){
                continue;
            }
            sql.append(entry.getKey() + ",");
        }

        sql.deleteCharAt(sql.length() - 1);
        sql.append(")\nvalues(");

        for (Field field : fields){
            if (field.getName().equals("id")){
                continue;
            }

            sql.append("#{").append(field.getName()).append("},");
        }
        sql.deleteCharAt(sql.length() - 1);
        sql.append(')');

        System.out.println(sql.toString());
    }

    @Override
    public void generateDelete()
    {

        StringBuilder sql = new StringBuilder();

        sql.append("delete from " + classSimpleName + " where id = #{id}");

        System.out.println(sql.toString());

    }

    @Override
    public void generateDeleteWithCondition(String condition,String operator)
    {

        StringBuilder sql = new StringBuilder();

        // Example: condition "age" with operator ">=" gives "where age >= #{age}", so the run-time
        // parameter must carry the same name as the column.
        sql.append("delete from " + classSimpleName + " where " + condition + " " + operator + " #{" + condition + "}");

        System.out.println(sql.toString());
    }

    @Override
    public void generateQueryAll()
    {

        StringBuilder sql = new StringBuilder();

        sql.append("select\n\t");

        for(Map.Entry<String,String> entry : paramsMap.entrySet()){

            sql.append(entry.getKey() + ",");
        }

        sql.deleteCharAt(sql.length() - 1);
        // Paging relies on parameters named offset and number, binding into MySQL-style "limit
        // offset,count".
        sql.append("\nfrom\n\t").append(classSimpleName).append("\norder by\n\tid desc\n").append("limit\n\t#{offset},#{number}");

        System.out.println(sql.toString());
    }

    @Override
    public void generateQueryById()
    {

        StringBuilder sql = new StringBuilder();

        sql.append("select\n\t");

        for(Map.Entry<String,String> entry : paramsMap.entrySet()){

            sql.append(entry.getKey() + ",");
        }

        sql.deleteCharAt(sql.length() - 1);
        sql.append("\nfrom\n\t").append(classSimpleName).append("\nwhere\n\t").append("id = #{id}");

        System.out.println(sql.toString());
    }

    @Override
    public void generateQueryWithCondition(String condition,String operator)
    {

        StringBuilder sql = new StringBuilder();

        sql.append("select\n\t");

        for(Map.Entry<String,String> entry : paramsMap.entrySet()){

            sql.append(entry.getKey() + ",");
        }

        sql.deleteCharAt(sql.length() - 1);
        sql.append("\nfrom\n\t")
                .append(classSimpleName)
                .append("\nwhere\n\t")
                .append(condition)
                .append(" ")
                .append(operator)
                .append(" #{").append(condition).append("}")
                .append("\norder by\n\tid desc\n")
                .append("limit\n\t#{offset},#{number}");

        System.out.println(sql.toString());
    }


    /**
     *
     * update
     * 	表名
     * <set>
     * <if test="字段 != null">
     * 	字段 = #{字段},
     * </if>
     * </set>
     * where
     * 	id = 0
     *
     */
    @Override
    public void generateUpdate()
    {

        StringBuilder sql = new StringBuilder();

        // The header is 8 characters, then the table name of length L, then 7 more, so the first
        // <if> block starts at offset 15 + L, which is where the later delete begins.
        sql.append("update\n\t")
                .append(classSimpleName)
                .append("\n<set>\n");

        for (Field field : fields)
        {
            // The test and the #{...} use the Java field name, while the column on the left goes
            // through underscoreName. A block for field id with column id is 24 + 2 + 3 + 5 + 1 +
            // 1 + 6 = 42 characters, which matches the 57 - 15 span removed below.
            sql.append("<if test=\"").append(field.getName()).append(" != null\">\n\t")
                    .append(BasicOperator.underscoreName(field.getName())).append(" = ")
                    .append("#{").append(field.getName()).append("}").append(",")
                    .append("\n")
                    .append("</if>\n");
        }

        // 删去第一个字段（id）对应的<if>块
        sql.deleteCharAt(sql.length() - 1).delete(15 + classSimpleName.length(),57 + classSimpleName.length())
                .append("\n</set>")
                .append("\nwhere\n\tid = 0");

        System.out.println(sql.toString());
    }
}

/*
 * Prints plain SQL with fixed literals where parameters would go: '' or 0 chosen by column type,
 * id = 0 for key lookups, null for condition values, and bare offset,number in limits. The
 * constructor stores paramsMap and the table name once. Each method reads only that state,
 * assembles one statement in a StringBuilder and prints it, so calls can come in any order. Unlike
 * MybatisCRUDGenerator, every column list, value list and set list here comes from paramsMap
 * alone.
 */
package org.cyrania.Utils.sql;

import java.util.Map;

/**
 *
 * 原始sql版本，参数位置用占位值填充
 *
 */
public class OriginalCRUDGenerator implements CRUDGenerator
{
    /**
     * Column name to type text; the type text decides each literal, so only an exact
     * "varchar(255)" gives '' and every other type gives 0.
     */
    private Map<String,String> paramsMap = null;
    private String classSimpleName = null;

    public OriginalCRUDGenerator(Class <?> clazz)
    {
        paramsMap = BasicOperator.getMap(clazz);
        classSimpleName = BasicOperator.underscoreName(clazz.getSimpleName());
    }

    @Override
    public void generateInsertWithoutKey()
    {
        StringBuilder sql = new StringBuilder();
        sql.append("insert into\n" + classSimpleName + "(");

        for(Map.Entry<String,String> entry : paramsMap.entrySet()){

            if (entry.getKey().equals("id")){
                continue;
            }
            sql.append(entry.getKey() + ",");
        }

        sql.deleteCharAt(sql.length() - 1);
        sql.append(")\nvalues(");

        // Walks the same map a second time with the same id skip, so each literal falls in the
        // position of its column.
        for(Map.Entry<String,String> entry : paramsMap.entrySet()){

            if (entry.getKey().equals("id")){
                continue;
            }

            if (entry.getValue().equals("varchar(255)"))
            {
                sql.append("'',");
            }
            else
            {
                sql.append("0,");
            }
        }

        sql.deleteCharAt(sql.length() - 1);
        sql.append(')');

        System.out.println(sql.toString());
    }

    @Override
    public void generateDelete()
    {

        StringBuilder sql = new StringBuilder();

        sql.append("delete from " + classSimpleName + " where id = 0");

        System.out.println(sql.toString());

    }

    @Override
    public void generateDeleteWithCondition(String condition,String operator)
    {

        StringBuilder sql = new StringBuilder();

        // Example: condition "name" with operator "is" gives "delete from t where name is null ".
        sql.append("delete from " + classSimpleName + " where " + condition + " " + operator + " null ");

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
        // Unlike the MyBatis variant, offset and number appear as bare words rather than bound
        // parameters.
        sql.append("\nfrom\n\t").append(classSimpleName).append("\norder by\n\tid desc\n").append("limit\n\toffset,number");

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
        sql.append("\nfrom\n\t").append(classSimpleName).append("\nwhere\n\t").append("id = 0");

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
                .append(" null")
                .append("\norder by\n\tid desc\n")
                .append("limit\n\toffset,number");

        System.out.println(sql.toString());
    }


    /**
     *
     * update
     * 	表名
     * set
     * 	字段 = 占位值, ...
     * where
     * 	id = 0
     *
     */
    @Override
    public void generateUpdate()
    {

        StringBuilder sql = new StringBuilder();

        // "update\n\t" is 8 characters and "\nset\n\t" is 6, so the first assignment starts at
        // offset 14 + L for a table name of length L; the delete below removes 7 characters from
        // there.
        sql.append("update\n\t")
                .append(classSimpleName)
                .append("\nset\n\t");

        for(Map.Entry<String,String> entry : paramsMap.entrySet()){

            // Example: entries id int and name varchar(255) give "id = 0,name = '',"; dropping the
            // final comma and the first 7 characters leaves "name = ''".
            sql.append(entry.getKey())
                    .append(" = ")
                    .append(entry.getValue().equals("varchar(255)") ? "''" : "0")
                    .append(",")
            ;
        }

        // 删去第一个字段（id）的赋值 "id = 0,"
        sql.deleteCharAt(sql.length() - 1).delete(14 + classSimpleName.length(),21 + classSimpleName.length())
                .append("\nwhere\n\tid = 0");

        System.out.println(sql.toString());
    }
}

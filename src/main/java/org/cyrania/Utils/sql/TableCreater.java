/*
 * Prints a MySQL create table statement for a class, one "name type" column per paramsMap entry,
 * with keyFlag marking only the first entry as primary key.
 */
package org.cyrania.Utils.sql;

import java.util.Map;

/**
 *
 * 根据类生成对应的MySql数据库建表语句
 *
 * 主键为第一个属性，默认第一个属性是id
 *
 */
public class TableCreater
{
    public static void CreateMySqlTableFromClass(Class <?> clazz)
    {
        Map<String,String> paramsMap = BasicOperator.getMap(clazz);

        StringBuilder sql = new StringBuilder();
        boolean keyFlag = true;

        sql.append("create table " + BasicOperator.underscoreName(clazz.getSimpleName()) + "(\n");
        for (Map.Entry<String,String> entry : paramsMap.entrySet())
        {
            if (keyFlag){
                sql.append(entry.getKey() + " " + entry.getValue() + " primary key,\n");
                keyFlag = false;
            }
            else
            {
                sql.append(entry.getKey() + " " + entry.getValue() + ",\n");
            }
        }

        // Removing the character at length minus 2 drops the last comma of ",\n" and keeps the
        // newline, so the output ends as "name varchar(255)\n)".
        System.out.println(sql.deleteCharAt(sql.length() - 2).append(")").toString());
    }
}

package org.cyrania.Utils;

import java.text.ParseException;
import java.util.Date;

import org.cyrania.Utils.DateFmt.DateFmt;
import org.cyrania.Utils.sql.CRUDGenerator;
import org.cyrania.Utils.sql.MybatisCRUDGenerator;
import org.cyrania.Utils.sql.OriginalCRUDGenerator;
import org.cyrania.Utils.sql.SqlGeneratorForExcel;
import org.cyrania.Utils.sql.TableCreater;

/**
 * Prints each job's output for a small bean, and the statements of the workbook whose path is the
 * first argument, if one is given: mvn -q test-compile exec:java [-Dexec.args=book.xlsx]
 */
public class Example
{
    /** The bean: id first, then a String, a number and a Date. */
    static class UserInfo
    {
        Integer id;
        String userName;
        int age;
        Date birthday;
    }

    /**
     * @param args 可选：Excel文件路径
     * @throws ParseException 日期格式出错
     */
    public static void main(String[] args) throws ParseException
    {
        TableCreater.CreateMySqlTableFromClass(UserInfo.class);

        for (CRUDGenerator generator : new CRUDGenerator[]{new MybatisCRUDGenerator(UserInfo.class), new OriginalCRUDGenerator(UserInfo.class)})
        {
            generator.generateInsertWithoutKey();
            generator.generateDelete();
            generator.generateDeleteWithCondition("user_name", "=");
            generator.generateQueryAll();
            generator.generateQueryById();
            generator.generateQueryWithCondition("user_name", "=");
            generator.generateUpdate();
        }

        System.out.println(DateFmt.formatDate("2026-12-16 08:05", "yyyy-MM-dd HH:mm", "dd/MM/yyyy HH:mm"));
        System.out.println(DateFmt.convertDate("1990-05-17"));

        if (args.length > 0)
        {
            SqlGeneratorForExcel.generateFromExcel(args[0]);
        }
    }
}

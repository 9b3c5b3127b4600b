/*
 * Checks TableCreater and both CRUD generators by capturing what each prints to System.out for one
 * bean and comparing it with exact text. printed swaps System.out for an in-memory stream around a
 * job and restores it afterwards. assertPrints adds the trailing platform line separator that each
 * job's output ends with. The bean's field order, with id first, fixes the column order, the field
 * taken as the key, and the field the insert and update statements skip.
 */
package org.cyrania.Utils.sql;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Date;

import org.junit.Test;

/**
 * TableCreater and both CRUD generators, on one bean, through what they print.
 */
public class GeneratorsTest
{
    /** id first, then a String, a number and a Date. */
    static class UserInfo
    {
        Integer id;
        String userName;
        int age;
        Date birthday;
    }

    /**
     * Shared select and from part of the query statements: every field as its underscored column,
     * in declaration order, from the underscored class name.
     */
    private static final String COLUMNS = "select\n\tid,user_name,age,birthday\nfrom\n\tuser_info\n";

    /** Runs the job and returns what it printed to System.out. */
    static String printed(Runnable job)
    {
        // Kept so the finally block can restore it even when the job throws; otherwise later tests
        // would print into this buffer.
        PrintStream original = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try
        {
            job.run();
        }
        finally
        {
            System.setOut(original);
        }
        return out.toString();
    }

    private static void assertPrints(String expected, Runnable job)
    {
        assertEquals(expected + System.lineSeparator(), printed(job));
    }

    @Test
    public void tableCreaterMakesIdThePrimaryKey()
    {
        assertPrints("create table user_info(\nid int primary key,\nuser_name varchar(255),\nage int,\nbirthday datetime\n)",
                () -> TableCreater.CreateMySqlTableFromClass(UserInfo.class));
    }

    @Test
    public void mybatisGeneratorPrintsMapperStatements()
    {
        MybatisCRUDGenerator generator = new MybatisCRUDGenerator(UserInfo.class);

        // Insert leaves out id and binds each remaining field by its Java name, while the column
        // list uses the underscored names.
        assertPrints("insert into\nuser_info(user_name,age,birthday)\nvalues(#{userName},#{age},#{birthday})",
                generator::generateInsertWithoutKey);
        assertPrints("delete from user_info where id = #{id}", generator::generateDelete);
        // Condition statements bind the column name passed in, user_name, not the field name
        // userName.
        assertPrints("delete from user_info where user_name = #{user_name}",
                () -> generator.generateDeleteWithCondition("user_name", "="));
        assertPrints(COLUMNS + "order by\n\tid desc\nlimit\n\t#{offset},#{number}", generator::generateQueryAll);
        assertPrints(COLUMNS + "where\n\tid = #{id}", generator::generateQueryById);
        assertPrints(COLUMNS + "where\n\tuser_name = #{user_name}\norder by\n\tid desc\nlimit\n\t#{offset},#{number}",
                () -> generator.generateQueryWithCondition("user_name", "="));
        // Each non-key field sits in its own if test on the field name, with a trailing comma
        // inside the set tag, and the key condition is printed as id = 0.
        assertPrints("update\n\tuser_info\n<set>\n"
                + "<if test=\"userName != null\">\n\tuser_name = #{userName},\n</if>\n"
                + "<if test=\"age != null\">\n\tage = #{age},\n</if>\n"
                + "<if test=\"birthday != null\">\n\tbirthday = #{birthday},\n</if>\n"
                + "</set>\nwhere\n\tid = 0", generator::generateUpdate);
    }

    @Test
    public void originalGeneratorPrintsPlaceholderStatements()
    {
        OriginalCRUDGenerator generator = new OriginalCRUDGenerator(UserInfo.class);

        // Literals are printed in place of values: '' for the String field, and 0 for both the
        // number and the Date.
        assertPrints("insert into\nuser_info(user_name,age,birthday)\nvalues('',0,0)", generator::generateInsertWithoutKey);
        assertPrints("delete from user_info where id = 0", generator::generateDelete);
        // The condition value prints as null followed by a space, so the expected text keeps that
        // trailing space.
        assertPrints("delete from user_info where user_name = null ",
                () -> generator.generateDeleteWithCondition("user_name", "="));
        assertPrints(COLUMNS + "order by\n\tid desc\nlimit\n\toffset,number", generator::generateQueryAll);
        assertPrints(COLUMNS + "where\n\tid = 0", generator::generateQueryById);
        assertPrints(COLUMNS + "where\n\tuser_name = null\norder by\n\tid desc\nlimit\n\toffset,number",
                () -> generator.generateQueryWithCondition("user_name", "="));
        assertPrints("update\n\tuser_info\nset\n\tuser_name = '',age = 0,birthday = 0\nwhere\n\tid = 0",
                generator::generateUpdate);
    }
}

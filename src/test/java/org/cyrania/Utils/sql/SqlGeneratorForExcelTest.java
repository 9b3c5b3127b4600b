/*
 * Checks SqlGeneratorForExcel by building small workbooks in a temporary folder, running
 * generateFromExcel on the file path, and comparing the captured System.out with exact create
 * table text. Each sheet becomes a table named after the sheet, and each row becomes one column
 * definition, with the last definition left without its comma. The whole run ends with one line
 * separator. A file it cannot read, such as a .csv file or a book with a numeric type cell, writes
 * text starting with java.lang.Exception to System.err and stops there, keeping whatever was
 * already printed.
 */
package org.cyrania.Utils.sql;

import static org.cyrania.Utils.sql.GeneratorsTest.printed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * SqlGeneratorForExcel: a create table statement for each sheet of a workbook.
 */
public class SqlGeneratorForExcelTest
{
    /**
     * Expected text for the user_info sheet: its last column has no comma, and the table ends with
     * a newline after the closing parenthesis.
     */
    private static final String USER_INFO = "create table user_info(\nid int primary key,\nuser_name varchar(20)\n)\n";
    private static final String ROLE_START = "create table role(\nid int primary key,\n";
    /**
     * Both sheets in workbook order, followed by the single line separator that the run ends with.
     */
    private static final String WHOLE_BOOK = USER_INFO + ROLE_START + "name varchar(20)\n)\n" + System.lineSeparator();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Writes sheets user_info and role to the file; the role sheet's name row ends with the given cell. */
    private String book(Workbook workbook, String fileName, Object roleType) throws IOException
    {
        Sheet userInfo = workbook.createSheet("user_info");
        row(userInfo, 0, "id", "int", "primary key");
        row(userInfo, 1, "user_name", "varchar(20)");
        Sheet role = workbook.createSheet("role");
        row(role, 0, "id", "int", "primary key");
        Row name = row(role, 1, "name");
        // A Double makes the type cell numeric, and the numeric-book check relies on that cell to
        // make reading fail partway through the role sheet.
        if (roleType instanceof Double)
        {
            name.createCell(1).setCellValue((Double) roleType);
        }
        else
        {
            name.createCell(1).setCellValue((String) roleType);
        }

        File file = folder.newFile(fileName);
        try (OutputStream out = new FileOutputStream(file))
        {
            workbook.write(out);
        }
        // Closed only after writing, since callers need nothing but the path.
        workbook.close();
        return file.getPath();
    }

    private static Row row(Sheet sheet, int index, String... texts)
    {
        Row row = sheet.createRow(index);
        for (int i = 0; i < texts.length; i++)
        {
            row.createCell(i).setCellValue(texts[i]);
        }
        return row;
    }

    @Test
    public void printsATableForEachSheet() throws IOException
    {
        String xlsx = book(new XSSFWorkbook(), "book.xlsx", "varchar(20)");

        assertEquals(WHOLE_BOOK, printed(() -> SqlGeneratorForExcel.generateFromExcel(xlsx)));
    }

    @Test
    public void readsXlsAndStopsOnWhatItCannotRead() throws IOException
    {
        // The upper case .XLS name, written by HSSFWorkbook, must give the same text as the .xlsx
        // book.
        String xls = book(new HSSFWorkbook(), "book.XLS", "varchar(20)");
        String numeric = book(new XSSFWorkbook(), "numeric.xlsx", 20.0);
        // An empty file with a .csv name, which is neither workbook type.
        String csv = folder.newFile("book.csv").getPath();

        assertEquals(WHOLE_BOOK, printed(() -> SqlGeneratorForExcel.generateFromExcel(xls)));

        // System.err is swapped and restored the same way printed handles System.out, so the error
        // text can be checked.
        PrintStream originalErr = System.err;
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        System.setErr(new PrintStream(err, true));
        try
        {
            // Nothing reaches System.out but the final line separator.
            assertEquals(System.lineSeparator(), printed(() -> SqlGeneratorForExcel.generateFromExcel(csv)));
            assertTrue(err.toString().startsWith("java.lang.Exception"));
            // Cleared so the next check sees only the numeric book's error.
            err.reset();

            // user_info prints whole, and role stops after its id line, just before the row
            // holding the numeric type cell.
            assertEquals(USER_INFO + ROLE_START + System.lineSeparator(),
                    printed(() -> SqlGeneratorForExcel.generateFromExcel(numeric)));
            assertTrue(err.toString().startsWith("java.lang.Exception"));
        }
        finally
        {
            System.setErr(originalErr);
        }
    }
}

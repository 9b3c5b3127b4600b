/*
 * Turns each sheet of an Excel workbook into a create table statement printed to standard output.
 * The file name picks the reader: XSSF for xlsx and HSSF for xls. Each sheet name becomes the
 * table name, and each row's string or boolean cell texts are passed to Line, whose text is
 * appended. All sheets share one StringBuilder, and an error stops the run but the text built so
 * far is still printed.
 */
package org.cyrania.Utils.sql;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.cyrania.Utils.sql.bean.Line;

/**
 *
 * 根据Excel表格格式内容生成建表语句
 *
 */
public class SqlGeneratorForExcel {

    /**
     *
     * 从Excel中获取并生成sql脚本
     *
     * @param fileName Excel文件路径
     */
    public static void generateFromExcel(String fileName){

        StringBuilder sql = new StringBuilder();

        Workbook workbook = null;
        FileInputStream fis = null;

        try
        {
            fis = new FileInputStream(fileName);
            // The extension check ignores case. The stream is opened before the check, so the
            // finally block still closes it when the type is rejected.
            if (fileName.toLowerCase().endsWith("xlsx")){
                workbook = new XSSFWorkbook(fis);
            }else if (fileName.toLowerCase().endsWith("xls")){
                workbook = new HSSFWorkbook(fis);
            }else {
                throw new Exception("\u6587\u4ef6\u7c7b\u578b\u9519\u8bef");
            }

//            获取sheet的数量
            int numberOfSheets = workbook.getNumberOfSheets();

//            枚举每一个sheet
            for (int i = 0;i<numberOfSheets;i++){
                //        取workbook中第i个sheet
                Sheet sheet = workbook.getSheetAt(i);

//                添加tablename
                sql.append("create table " + sheet.getSheetName() + "(\n");

                Iterator<Row> iterator = sheet.iterator();

                while (iterator.hasNext()){
                    //        获取行
                    Row row = iterator.next();
                    //        获取行的迭代器
                    Iterator<Cell> cellIterator = row.cellIterator();

                    //        存储row中的每一个cell中的数据
                    List<String> properties = new ArrayList<>();

                    while (cellIterator.hasNext()){
                        Cell cell = cellIterator.next();

                        // Only STRING and BOOLEAN cells are accepted. Any other type, such as
                        // numeric, formula or blank, aborts every remaining sheet through the
                        // catch below.
                        switch (cell.getCellTypeEnum()){
                            case STRING:
                                properties.add(cell.getStringCellValue());
                                break;
                            case BOOLEAN:
                                properties.add(String.valueOf(cell.getBooleanCellValue()));
                                break;
                            default:
                                throw new Exception("\u53ea\u652f\u6301String\u548cboolean\u7c7b\u578b");
                        }
                    }
                    // Every row of the sheet, the first one included, is turned into text, with
                    // its cell values in iterator order.
                    sql.append(new Line(properties));
                }
                // Drops the character just before the last one, keeping the final character of the
                // last Line's text ahead of the closing parenthesis.
                sql.deleteCharAt(sql.length() - 2);
                sql.append(")\n");
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {

                if (workbook != null)
                {
                    workbook.close();
                }
                if (fis != null)
                {
                    fis.close();
                }

                // Printing sits in the finally block, so partial output appears after an error; it
                // is skipped only when closing the workbook or stream throws.
                System.out.println(sql.toString());
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

}

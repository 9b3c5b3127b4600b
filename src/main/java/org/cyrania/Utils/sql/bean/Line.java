/*
 * Holds one row's cell texts and renders them as one column definition line.
 */
package org.cyrania.Utils.sql.bean;

import java.util.List;

/**
 *
 * 建表语句中的一行列定义，由Excel一行中各单元格的文字组成
 *
 */
public class Line
{
    private List<String> properties = null;

    /**
     * @param properties 一行中各单元格的文字，按顺序
     */
    public Line(List<String> properties)
    {
        this.properties = properties;
    }

    /**
     * @return 以空格连接的各单元格文字，后接 ",\n"
     */
    @Override
    public String toString()
    {
        // Example: cells age and int give "age int," followed by a newline.
        return String.join(" ", properties) + ",\n";
    }
}

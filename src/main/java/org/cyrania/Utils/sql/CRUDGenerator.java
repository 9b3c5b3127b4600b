package org.cyrania.Utils.sql;

/**
 * 根据指定的CRUD语句类型生成相应语句
 *
 */
public interface CRUDGenerator
{
    /**
     * 不带主键的插入语句
     *
     */
    public void generateInsertWithoutKey();

    /**
     * 删除语句
     *
     */
    public void generateDelete();

    /**
     * 根据指定的某个字段条件删除
     *
     * @param condition 字段名
     * @param operator 运算符
     */
    public void generateDeleteWithCondition(String condition,String operator);

    /**
     * 查询所有
     */
    public void generateQueryAll();

    /**
     * 根据主键查询
     */
    public void generateQueryById();

    /**
     * 按照参数条件查询
     * @param condition 字段名
     * @param operator 运算符
     */
    public void generateQueryWithCondition(String condition,String operator);

    /**
     * 更新语句
     *
     * 使用主键id进行更新
     */
    public void generateUpdate();
}

/*
 * Holds sample exam content and answer records as JSON text in public static final String
 * constants, so callers read them without any computation or shared mutable state.
 * CHOICE_QUESTION, DATA and DEMO_QUESTION are top-level JSON arrays of question objects that share
 * one schema, and MARKINFO_OBJECTIVE and MARKINFO_SUBJECTIVE are single JSON objects describing a
 * student's recorded answer. Each value is a compile-time constant built by concatenating literal
 * lines, so the "\n" pieces only add whitespace and don't change the parsed result. Any consumer
 * must JSON-parse the text, and some fields hold a second JSON document inside a string.
 */
package com.nd.android.slp.teacher.utils;

/**
 * Demo数据有关的字符串常量类
 */

public class StringDataDemoUtil {
    /**
     * A two-element array. Each question has empty complex_body and complex_explanation,
     * subjective false, and one sub_item with four HTML option strings and a single-letter answer.
     * In each mark_items list, the remark starts with that same letter plus "<br/>" and scores
     * "10", and the fallback remark scores "0". Scores are JSON strings inside mark_items but
     * numbers (10.0) at the sub-item level. A parser must accept both, or it fails on one of the
     * two. The first id here is the question_id that MARKINFO_OBJECTIVE refers to.
     */
    public static final String CHOICE_QUESTION = "[\n" +
            "  {\n" +
            "    \"id\": \"02f43ea3-d203-47b5-9a3d-b77ea5549f89\",\n" +
            "    \"complex_body\": \"\",\n" +
            "    \"complex_explanation\": \"\",\n" +
            "    \"question_type\": 10,\n" +
            "    \"subjective\": false,\n" +
            "    \"sub_items\": [\n" +
            "      {\n" +
            "        \"body\": \"<span><p>水是地球上最普通、最常见的物质之一。</p><p><img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/dcf5cde6377f4fbcb21fe6e66189aec7/3ecc22ebac13448f8b9898e604392b69.001.png?v=20160328152016\\\" /></p><p>在冰、水、水汽中，哪个分子间距最大？（）</p></span>\",\n" +
            "        \"question_type\": 10,\n" +
            "        \"items\": [\n" +
            "          {\n" +
            "            \"standard_code\": \"01\",\n" +
            "            \"mark_items\": [\n" +
            "              {\n" +
            "                \"remark\": \"C<br/>\",\n" +
            "                \"score\": \"10\"\n" +
            "              },\n" +
            "              {\n" +
            "                \"remark\": \"其他\",\n" +
            "                \"score\": \"0\"\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"explanation\": \"<p>010101</p>\",\n" +
            "        \"answer\": \"C\",\n" +
            "        \"score\": 10.0,\n" +
            "        \"sq_code\": \"010101\",\n" +
            "        \"options\": [\n" +
            "          \"<p>冰</p>\",\n" +
            "          \"<p>水</p>\",\n" +
            "          \"<p>水汽</p>\",\n" +
            "          \"<p>一样</p>\"\n" +
            "        ]\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": \"f101f576-6347-4e94-a1e4-3201692e4314\",\n" +
            "    \"complex_body\": \"\",\n" +
            "    \"complex_explanation\": \"\",\n" +
            "    \"question_type\": 10,\n" +
            "    \"subjective\": false,\n" +
            "    \"sub_items\": [\n" +
            "      {\n" +
            "        \"body\": \"<p>为什么水注入杯子后会变成杯子的形状，而冰就不可以？（）</p>\",\n" +
            "        \"question_type\": 10,\n" +
            "        \"items\": [\n" +
            "          {\n" +
            "            \"standard_code\": \"01\",\n" +
            "            \"mark_items\": [\n" +
            "              {\n" +
            "                \"remark\": \"D<br/>\",\n" +
            "                \"score\": \"10\"\n" +
            "              },\n" +
            "              {\n" +
            "                \"remark\": \"其他\",\n" +
            "                \"score\": \"0\"\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"explanation\": \"<p>010201</p>\",\n" +
            "        \"answer\": \"D\",\n" +
            "        \"score\": 10.0,\n" +
            "        \"sq_code\": \"010201\",\n" +
            "        \"options\": [\n" +
            "          \"<p>因为水的分子比冰的分子柔软</p>\",\n" +
            "          \"<p>因为水的分子比冰的分子小</p>\",\n" +
            "          \"<p>因为水的分子运动，而冰的分子不运动</p>\",\n" +
            "          \"<p>因为水的分子很容易移动，而冰的分子不可以</p>\"\n" +
            "        ]\n" +
            "      }\n" +
            "    ]\n" +
            "  }\n" +
            "]";

    /**
     * An eleven-element array of subjective questions using the same schema as CHOICE_QUESTION,
     * with "options" always an empty array. Sub-item scores are JSON integers (4, not 4.0), so a
     * binding to a floating-point field has to widen them. A sub-item's score matches its top
     * mark: the entry with three standard_code items (01, 02, 03), each topping out at "2", has
     * score 6, since 2+2+2=6. One "answer" is itself a JSON array, escaped into a string, with
     * type, index and value keys, so it needs a second parse before use.
     */
    public static final String DATA = "[\n" +
            "    {\n" +
            "        \"id\": \"0aeceff2-5a9b-46ee-bd8d-e2f510b52f7a\",\n" +
            "        \"complex_body\": \"<p>一工厂工业废水中可能含有<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/d76e180193c6498a9124428358352aa4.001.jpeg?v=20160325181742\\\" />和<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/d76e180193c6498a9124428358352aa4.002.jpeg?v=20160325181742\\\" />，科研小组取少量工业废水水样，向其中加入Zn粉和Cu粉的混合物，过滤后，溶液为蓝色。</p>\",\n" +
            "        \"complex_explanation\": \"\",\n" +
            "        \"question_type\": 50,\n" +
            "        \"subjective\": true,\n" +
            "        \"sub_items\": [\n" +
            "            {\n" +
            "                \"body\": \"<p>关于工业废水你能得出的结论是________；</p>\",\n" +
            "                \"question_type\": 25,\n" +
            "                \"items\": [\n" +
            "                    {\n" +
            "                        \"standard_code\": \"01\",\n" +
            "                        \"mark_items\": [\n" +
            "                            {\n" +
            "                                \"remark\": \"一定含有AgNO<span style=\\\" vertical-align:sub; \\\">3</span>，可能含有Al(NO<span style=\\\" vertical-align:sub; \\\">3</span>)<span style=\\\" vertical-align:sub; \\\">3</span><br/>\",\n" +
            "                                \"score\": \"4\"\n" +
            "                            },\n" +
            "                            {\n" +
            "                                \"remark\": \"其他\",\n" +
            "                                \"score\": \"0\"\n" +
            "                            }\n" +
            "                        ]\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"explanation\": \"<p>030401</p>\",\n" +
            "                \"answer\": \"<p>一定含有<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/d76e180193c6498a9124428358352aa4.003.jpeg?v=20160325181742\\\" />，可能含有<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/d76e180193c6498a9124428358352aa4.004.jpeg?v=20160325181742\\\" /></p>\",\n" +
            "                \"score\": 4,\n" +
            "                \"sq_code\": \"030401\",\n" +
            "                \"options\": []\n" +
            "            },\n" +
            "            {\n" +
            "                \"body\": \"<p>过滤时，滤纸上一定有【1】，可能有【2】；滤液中一定有【3】。</p>\",\n" +
            "                \"question_type\": 20,\n" +
            "                \"items\": [\n" +
            "                    {\n" +
            "                        \"standard_code\": \"01\",\n" +
            "                        \"mark_items\": [\n" +
            "                            {\n" +
            "                                \"remark\": \"滤纸上一定有Ag，可能有Cu，滤液中一定有Zn(NO<span style=\\\" vertical-align:sub; \\\">3</span>)<span style=\\\" vertical-align:sub; \\\">2</span>，Cu(NO<span style=\\\" vertical-align:sub; \\\">3</span>)<span style=\\\" vertical-align:sub; \\\">2</span><br/>\",\n" +
            "                                \"score\": \"4\"\n" +
            "                            },\n" +
            "                            {\n" +
            "                                \"remark\": \"其他\",\n" +
            "                                \"score\": \"0\"\n" +
            "                            }\n" +
            "                        ]\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"explanation\": \"<p>030402</p>\",\n" +
            "                \"answer\": \"[{\\\"type\\\":\\\"sequence\\\",\\\"index\\\":[1],\\\"value\\\":[\\\"Ag\\\"]},{\\\"type\\\":\\\"sequence\\\",\\\"index\\\":[2],\\\"value\\\":[\\\"Cu\\\"]},{\\\"type\\\":\\\"sequence\\\",\\\"index\\\":[3],\\\"value\\\":[\\\"Zn(NO3)2，Cu(NO3)2\\\"]}]\",\n" +
            "                \"score\": 4,\n" +
            "                \"sq_code\": \"030402\",\n" +
            "                \"options\": []\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": \"2149857e-8b6c-4c7b-87a0-6321963779d2\",\n" +
            "        \"complex_body\": \"<p>某同学通过燃烧实验证明蜡烛含有碳、氢元素。</p>\",\n" +
            "        \"complex_explanation\": \"\",\n" +
            "        \"question_type\": 50,\n" +
            "        \"subjective\": true,\n" +
            "        \"sub_items\": [\n" +
            "            {\n" +
            "                \"body\": \"<p>你觉得需要获得的关键证据是什么？</p>\",\n" +
            "                \"question_type\": 25,\n" +
            "                \"items\": [\n" +
            "                    {\n" +
            "                        \"standard_code\": \"01\",\n" +
            "                        \"mark_items\": [\n" +
            "                            {\n" +
            "                                \"remark\": \"检验产物中含有H<span style=\\\" vertical-align:sub; \\\">2</span>O和CO<span style=\\\" vertical-align:sub; \\\">2</span>，或者干冷烧杯壁有液滴，澄清石灰水变浑<br/>\",\n" +
            "                                \"score\": \"3\"\n" +
            "                            },\n" +
            "                            {\n" +
            "                                \"remark\": \"其他\",\n" +
            "                                \"score\": \"0\"\n" +
            "                            }\n" +
            "                        ]\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"explanation\": \"<p>020401</p>\",\n" +
            "                \"answer\": \"<p>检验产物中含有<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/95b0b594019c4d00b4f5240e3881c300.001.jpeg?v=20160325181742\\\" />和<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/95b0b594019c4d00b4f5240e3881c300.002.jpeg?v=20160325181742\\\" />，或者干冷烧杯壁有液滴，澄清石灰水变浑。</p>\",\n" +
            "                \"score\": 3,\n" +
            "                \"sq_code\": \"020401\",\n" +
            "                \"options\": []\n" +
            "            },\n" +
            "            {\n" +
            "                \"body\": \"<p>请说明你的理由？</p>\",\n" +
            "                \"question_type\": 25,\n" +
            "                \"items\": [\n" +
            "                    {\n" +
            "                        \"standard_code\": \"01\",\n" +
            "                        \"mark_items\": [\n" +
            "                            {\n" +
            "                                \"remark\": \"反应物为蜡烛和氧气，氧气中只有氧元素，若产物中含有碳、氢元素，则说明碳氢元素来源于蜡烛<br/>\",\n" +
            "                                \"score\": \"1\"\n" +
            "                            },\n" +
            "                            {\n" +
            "                                \"remark\": \"其他\",\n" +
            "                                \"score\": \"0\"\n" +
            "                            }\n" +
            "                        ]\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"explanation\": \"<p>020402</p>\",\n" +
            "                \"answer\": \"<p>反应物为蜡烛和氧气，氧气中只有氧元素，若产物中含有碳、氢元素，则说明碳氢元素来源于蜡烛。</p>\",\n" +
            "                \"score\": 1,\n" +
            "                \"sq_code\": \"020402\",\n" +
            "                \"options\": []\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": \"2ee529b0-2f01-454f-872e-4c842997c090\",\n" +
            "        \"complex_body\": \"\",\n" +
            "        \"complex_explanation\": \"\",\n" +
            "        \"question_type\": 25,\n" +
            "        \"subjective\": true,\n" +
            "        \"sub_items\": [\n" +
            "            {\n" +
            "                \"body\": \"<span><p>同学们经常通过化学实验研究物质性质。</p><p>同学们准备研究二氧化碳的性质，实验室如何制备二氧化碳？请你写出完整实验方案，必要时可画图说明。</p><p><img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/7841fde949244b05b61a5e72c71a3ffd.001.png?v=20160325181742\\\" /></p></span>\",\n" +
            "                \"question_type\": 25,\n" +
            "                \"items\": [\n" +
            "                    {\n" +
            "                        \"standard_code\": \"01\",\n" +
            "                        \"mark_items\": [\n" +
            "                            {\n" +
            "                                \"remark\": \"制备原理（碳酸钙与盐酸反应，或碳酸钠与盐酸、碳酸氢钠与盐酸）、制取装置（锥形瓶与分液漏斗 或其他合理装置（分液漏斗要求伸到液面下）<br/>）、收集装置（导管和集气瓶(向下排空气要求导管伸到瓶底)，其他合理装置）、分离装置（浓硫酸、饱和碳酸氢钠二者之一，或者其他能实现分离目标的装置和试剂）均对<br/>\",\n" +
            "                                \"score\": \"10\"\n" +
            "                            },\n" +
            "                            {\n" +
            "                                \"remark\": \"制备原理、制取装置、收集装置、分离装置任意3个正确。<br/>\",\n" +
            "                                \"score\": \"6\"\n" +
            "                            },\n" +
            "                            {\n" +
            "                                \"remark\": \"制备原理、制取装置、收集装置、分离装置任意2个正确。<br/>\",\n" +
            "                                \"score\": \"4\"\n" +
            "                            },\n" +
            "                            {\n" +
            "                                \"remark\": \"制备原理、制取装置、收集装置、分离装置任意1个正确。<br/>\",\n" +
            "                                \"score\": \"2\"\n" +
            "                            },\n" +
            "                            {\n" +
            "                                \"remark\": \"其他<br/>\",\n" +
            "                                \"score\": \"0\"\n" +
            "                            }\n" +
            "                        ]\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"explanation\": \"<p>050101</p>\",\n" +
            "                \"answer\": \"<p>制备原理（碳酸钙与盐酸反应，或碳酸钠与盐酸、碳酸氢钠与盐酸）、制取装置（锥形瓶与分液漏斗或其他合理装置（分液漏斗要求伸到液面下））、收集装置（导管和集气瓶（向下排空气要求导管伸到瓶底)，其他合理装置）、分离装置（浓硫酸、饱和碳酸氢钠二者之一，或者其他能实现分离目标的装置和试剂）</p>\",\n" +
            "                \"score\": 10,\n" +
            "                \"sq_code\": \"050101\",\n" +
            "                \"options\": []\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": \"3dc18318-379c-4e17-a19a-5e86bad1ed3c\",\n" +
            "        \"complex_body\": \"<p>蛋白质分子复杂，一种蛋白质分子的分子式为<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/6074a859c2b74045ac80f30bdc79b6e7.001.jpeg?v=20160325181742\\\" />。牛奶中的主要营养物质是蛋白质，蛋白质含量高的牛奶质量相对好。</p>\",\n" +
            "        \"complex_explanation\": \"\",\n" +
            "        \"question_type\": 50,\n" +
            "        \"subjective\": true,\n" +
            "        \"sub_items\": [\n" +
            "            {\n" +
            "                \"body\": \"<p>我国检测牛奶质量曾经使用下述方法：将牛奶中的蛋白质全部转变为氨（<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/6074a859c2b74045ac80f30bdc79b6e7.002.jpeg?v=20160325181742\\\" />），通过测定氨中氮的含量确定牛奶的质量等级。这个检测方法的依据是“化学变化中元素守恒”。请你解释为什么“化学变化中元素守恒”？</p>\",\n" +
            "                \"question_type\": 25,\n" +
            "                \"items\": [\n" +
            "                    {\n" +
            "                        \"standard_code\": \"01\",\n" +
            "                        \"mark_items\": [\n" +
            "                            {\n" +
            "                                \"remark\": \"化学变化中原子不变。同一类原子统称为元素，所以元素守恒。<br/>\",\n" +
            "                                \"score\": \"1\"\n" +
            "                            },\n" +
            "                            {\n" +
            "                                \"remark\": \"其他\",\n" +
            "                                \"score\": \"0\"\n" +
            "                            }\n" +
            "                        ]\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"explanation\": \"<p>020601</p>\",\n" +
            "                \"answer\": \"<p>化学变化中原子不变。同一类原子统称为元素，所以元素守恒。</p>\",\n" +
            "                \"score\": 1,\n" +
            "                \"sq_code\": \"020601\",\n" +
            "                \"options\": []\n" +
            "            },\n" +
            "            {\n" +
            "                \"body\": \"<p>三聚氰胺的化学式为：<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/6074a859c2b74045ac80f30bdc79b6e7.003.jpeg?v=20160325181742\\\" />，曾经有不法分子将三聚氰胺掺入奶粉中获利。不法分子选择在奶粉中掺入三聚氰胺，说明三聚氰胺具有什么特征？</p>\",\n" +
            "                \"question_type\": 25,\n" +
            "                \"items\": [\n" +
            "                    {\n" +
            "                        \"standard_code\": \"01\",\n" +
            "                        \"mark_items\": [\n" +
            "                            {\n" +
            "                                \"remark\": \"含氮量高，可转化为氨 （可包括可溶、无味、低毒等）<br/>\",\n" +
            "                                \"score\": \"3\"\n" +
            "                            },\n" +
            "                            {\n" +
            "                                \"remark\": \"含氮量高<br/>\",\n" +
            "                                \"score\": \"1\"\n" +
            "                            },\n" +
            "                            {\n" +
            "                                \"remark\": \"其他\",\n" +
            "                                \"score\": \"0\"\n" +
            "                            }\n" +
            "                        ]\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"explanation\": \"<p>020602</p>\",\n" +
            "                \"answer\": \"<p>含氮量高，可转化为氨（可包括可溶、无味、低毒等）。</p>\",\n" +
            "                \"score\": 3,\n" +
            "                \"sq_code\": \"020602\",\n" +
            "                \"options\": []\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": \"671bd2a4-b214-4f5c-8ec9-c4c18fa747c1\",\n" +
            "        \"complex_body\": \"<span><p>小丽查阅资料：Na、Mg、Fe与水反应的条件如下表所示。</p><p><img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/7992541897ab43e1a3acdeb0bc336709.001.png?v=20160325181742\\\" /></p></span>\",\n" +
            "        \"complex_explanation\": \"\",\n" +
            "        \"question_type\": 50,\n" +
            "        \"subjective\": true,\n" +
            "        \"sub_items\": [\n" +
            "            {\n" +
            "                \"body\": \"<p>综合表中资料，写出你的推测。</p>\",\n" +
            "                \"question_type\": 25,\n" +
            "                \"items\": [\n" +
            "                    {\n" +
            "                        \"standard_code\": \"01\",\n" +
            "                        \"mark_items\": [\n" +
            "                            {\n" +
            "                                \"remark\": \"Na、Mg、Al的金属活动性依次降低，且为氢前金属<br/>\",\n" +
            "                                \"score\": \"5\"\n" +
            "                            },\n" +
            "                            {\n" +
            "                                \"remark\": \"其他\",\n" +
            "                                \"score\": \"0\"\n" +
            "                            }\n" +
            "                        ]\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"explanation\": \"<p>040201</p>\",\n" +
            "                \"answer\": \"<p>Na、Mg、Al的金属活动性依次降低，且为氢前金属</p>\",\n" +
            "                \"score\": 5,\n" +
            "                \"sq_code\": \"040201\",\n" +
            "                \"options\": []\n" +
            "            },\n" +
            "            {\n" +
            "                \"body\": \"<p>是否可以将第3组实验改为Fe与盐酸，说明理由？</p>\",\n" +
            "                \"question_type\": 25,\n" +
            "                \"items\": [\n" +
            "                    {\n" +
            "                        \"standard_code\": \"01\",\n" +
            "                        \"mark_items\": [\n" +
            "                            {\n" +
            "                                \"remark\": \"不能，对比时需要控制变量。<br/>\",\n" +
            "                                \"score\": \"5\"\n" +
            "                            },\n" +
            "                            {\n" +
            "                                \"remark\": \"其他\",\n" +
            "                                \"score\": \"0\"\n" +
            "                            }\n" +
            "                        ]\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"explanation\": \"<p>040202</p>\",\n" +
            "                \"answer\": \"<p>不能，对比时需要控制变量。</p>\",\n" +
            "                \"score\": 5,\n" +
            "                \"sq_code\": \"040202\",\n" +
            "                \"options\": []\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": \"7eb69f71-40d3-43ff-a6ed-8edd368bfb5c\",\n" +
            "        \"complex_body\": \"\",\n" +
            "        \"complex_explanation\": \"\",\n" +
            "        \"question_type\": 25,\n" +
            "        \"subjective\": true,\n" +
            "        \"sub_items\": [\n" +
            "            {\n" +
            "                \"body\": \"<p>某同学将Fe与<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/2435d1578f8b487baea3f4ba05177954.001.jpeg?v=20160325181742\\\" />溶液、Zn与<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/2435d1578f8b487baea3f4ba05177954.002.jpeg?v=20160325181742\\\" />溶液分别混合，观察现象。你认为他的实验目的是什么？</p>\",\n" +
            "                \"question_type\": 25,\n" +
            "                \"items\": [\n" +
            "                    {\n" +
            "                        \"standard_code\": \"01\",\n" +
            "                        \"mark_items\": [\n" +
            "                            {\n" +
            "                                \"remark\": \"比较铁和铜的金属活动性；锌和铜的金属活动性<br/>\",\n" +
            "                                \"score\": \"4\"\n" +
            "                            },\n" +
            "                            {\n" +
            "                                \"remark\": \"其他\",\n" +
            "                                \"score\": \"0\"\n" +
            "                            }\n" +
            "                        ]\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"explanation\": \"<p>030301</p>\",\n" +
            "                \"answer\": \"<p>比较铁和铜的金属活动性；锌和铜的金属活动性</p>\",\n" +
            "                \"score\": 4,\n" +
            "                \"sq_code\": \"030301\",\n" +
            "                \"options\": []\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": \"888ec6d6-1f3e-4e18-b7b1-963020da7fca\",\n" +
            "        \"complex_body\": \"\",\n" +
            "        \"complex_explanation\": \"\",\n" +
            "        \"question_type\": 25,\n" +
            "        \"subjective\": true,\n" +
            "        \"sub_items\": [\n" +
            "            {\n" +
            "                \"body\": \"<span><p>小丽在网络中看到镁是航空工业的重要材料，欲通过实验探究镁的性质。</p><p>小丽推测镁能与<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/671ead196dad463b97e6f95240686b37.001.jpeg?v=20160325181742\\\" />反应、与稀盐酸反应、与硫酸铜溶液反应，请写出小丽推测的依据。</p></span>\",\n" +
            "                \"question_type\": 25,\n" +
            "                \"items\": [\n" +
            "                    {\n" +
            "                        \"standard_code\": \"01\",\n" +
            "                        \"mark_items\": [\n" +
            "                            {\n" +
            "                                \"remark\": \"镁在金属活动顺序表中，是氢前金属<br/>\",\n" +
            "                                \"score\": \"10\"\n" +
            "                            },\n" +
            "                            {\n" +
            "                                \"remark\": \"其他\",\n" +
            "                                \"score\": \"0\"\n" +
            "                            }\n" +
            "                        ]\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"explanation\": \"<p>040101</p>\",\n" +
            "                \"answer\": \"<p>镁在金属活动顺序表中，是氢前金属</p>\",\n" +
            "                \"score\": 10,\n" +
            "                \"sq_code\": \"040101\",\n" +
            "                \"options\": []\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": \"9c8e3c54-021e-4569-ade8-e3a7fbe651c9\",\n" +
            "        \"complex_body\": \"\",\n" +
            "        \"complex_explanation\": \"\",\n" +
            "        \"question_type\": 25,\n" +
            "        \"subjective\": true,\n" +
            "        \"sub_items\": [\n" +
            "            {\n" +
            "                \"body\": \"<p>锌片放置在空气中表面会变暗，经检测表面物质为<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/60dc1da6920b4770b38c1b54b9aaf82c.001.jpeg?v=20160325181742\\\" />，有同学认为空气中的氧气起了重要作用，也有同学认为，空气中的氧气有可能没有参与反应。你的观点是什么？理由是什么？</p>\",\n" +
            "                \"question_type\": 25,\n" +
            "                \"items\": [\n" +
            "                    {\n" +
            "                        \"standard_code\": \"01\",\n" +
            "                        \"mark_items\": [\n" +
            "                            {\n" +
            "                                \"remark\": \"氧气一定参与反应。理由是锌片从单质锌变为Zn<span style=\\\" vertical-align:sub; \\\">2</span>(OH)<span style=\\\" vertical-align:sub; \\\">2</span>CO<span style=\\\" vertical-align:sub; \\\">3</span>，增加了碳、氢、氧三种元素，这些元素均来自于空气，但是空气中水中氢氧原子个数比为2:1，二氧化碳中碳氧原子个数比为1:2，而此物质中氢氧原子个数比和碳氧原子个数比都低于空气中的水和二氧化碳，因此必须有另外的物质提供氧元素，应该是氧气。<br/>\",\n" +
            "                                \"score\": \"4\"\n" +
            "                            },\n" +
            "                            {\n" +
            "                                \"remark\": \"其他\",\n" +
            "                                \"score\": \"0\"\n" +
            "                            }\n" +
            "                        ]\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"explanation\": \"<p>030201</p>\",\n" +
            "                \"answer\": \"<p>氧气一定参与反应。理由是锌片从单质锌变为<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/60dc1da6920b4770b38c1b54b9aaf82c.002.jpeg?v=20160325181742\\\" />，增加了碳、氢、氧三种元素，这些元素均来自于空气，但是空气中水中氢氧原子个数比为2:1，二氧化碳中碳氧原子个数比为1:2，而此物质中氢氧原子个数比和碳氧原子个数比都低于空气中的水和二氧化碳，因此必须有另外的物质提供氧元素，应该是氧气。</p>\",\n" +
            "                \"score\": 4,\n" +
            "                \"sq_code\": \"030201\",\n" +
            "                \"options\": []\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": \"abb42b37-fafe-4f62-9d7f-03c09bc1bdbd\",\n" +
            "        \"complex_body\": \"\",\n" +
            "        \"complex_explanation\": \"\",\n" +
            "        \"question_type\": 25,\n" +
            "        \"subjective\": true,\n" +
            "        \"sub_items\": [\n" +
            "            {\n" +
            "                \"body\": \"<span><p>对物质组成和结构的研究，是化学学科的重要内容。</p><p>填写下表中的空白。</p><p><img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/aff22c6f2e8c40418f7f080ba45f75e3.001.png?v=20160325181742\\\" /></p><p>①________   ②________③________  ④________   ⑤________</p></span>\",\n" +
            "                \"question_type\": 25,\n" +
            "                \"items\": [\n" +
            "                    {\n" +
            "                        \"standard_code\": \"01\",\n" +
            "                        \"mark_items\": [\n" +
            "                            {\n" +
            "                                \"remark\": \"氮气、氧化钾<br/>\",\n" +
            "                                \"score\": \"2\"\n" +
            "                            },\n" +
            "                            {\n" +
            "                                \"remark\": \"其他\",\n" +
            "                                \"score\": \"0\"\n" +
            "                            }\n" +
            "                        ]\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"standard_code\": \"02\",\n" +
            "                        \"mark_items\": [\n" +
            "                            {\n" +
            "                                \"remark\": \"Fe<span style=\\\" vertical-align:sub; \\\">2</span>(SO<span style=\\\" vertical-align:sub; \\\">4</span>)<span style=\\\" vertical-align:sub; \\\">3</span><br/>\",\n" +
            "                                \"score\": \"2\"\n" +
            "                            },\n" +
            "                            {\n" +
            "                                \"remark\": \"其他\",\n" +
            "                                \"score\": \"0\"\n" +
            "                            }\n" +
            "                        ]\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"standard_code\": \"03\",\n" +
            "                        \"mark_items\": [\n" +
            "                            {\n" +
            "                                \"remark\": \"单质、氧化物（或者化合物）<br/>\",\n" +
            "                                \"score\": \"2\"\n" +
            "                            },\n" +
            "                            {\n" +
            "                                \"remark\": \"其他\",\n" +
            "                                \"score\": \"0\"\n" +
            "                            }\n" +
            "                        ]\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"explanation\": \"<p>020101</p>\",\n" +
            "                \"answer\": \"<p>氮气、氧化钾（2分）；<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/aff22c6f2e8c40418f7f080ba45f75e3.002.jpeg?v=20160325181742\\\" />（2分）；单质、氧化物（或者化合物）（2分）。</p>\",\n" +
            "                \"score\": 6,\n" +
            "                \"sq_code\": \"020101\",\n" +
            "                \"options\": []\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": \"b030e5af-65b8-4910-99b6-efa19183e45b\",\n" +
            "        \"complex_body\": \"\",\n" +
            "        \"complex_explanation\": \"\",\n" +
            "        \"question_type\": 25,\n" +
            "        \"subjective\": true,\n" +
            "        \"sub_items\": [\n" +
            "            {\n" +
            "                \"body\": \"<p>氢元素和氯元素可以构成化合物HCl。请解释为什么该物质中氢原子、氯原子的个数比是1:1，而不是其他比例关系？</p>\",\n" +
            "                \"question_type\": 25,\n" +
            "                \"items\": [\n" +
            "                    {\n" +
            "                        \"standard_code\": \"01\",\n" +
            "                        \"mark_items\": [\n" +
            "                            {\n" +
            "                                \"remark\": \"氢元素化合价为+1价；氯元素化合价为-1价<br/>\",\n" +
            "                                \"score\": \"1\"\n" +
            "                            },\n" +
            "                            {\n" +
            "                                \"remark\": \"其他\",\n" +
            "                                \"score\": \"0\"\n" +
            "                            }\n" +
            "                        ]\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"explanation\": \"<p>020301</p>\",\n" +
            "                \"answer\": \"<p>氢元素化合价为+1价；氯元素化合价为-1价</p>\",\n" +
            "                \"score\": 1,\n" +
            "                \"sq_code\": \"020301\",\n" +
            "                \"options\": []\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": \"cc75183d-0412-4647-8796-244c45179684\",\n" +
            "        \"complex_body\": \"<p>某未知气体一定条件下可分解为氮气和氢气，且氮气和氢气的体积比为1:2，已知在相同条件下，气体的体积比等于气体的分子个数比。</p>\",\n" +
            "        \"complex_explanation\": \"\",\n" +
            "        \"question_type\": 50,\n" +
            "        \"subjective\": true,\n" +
            "        \"sub_items\": [\n" +
            "            {\n" +
            "                \"body\": \"<p>通过以上信息，你能得到关于该未知气体组成的什么结论？</p>\",\n" +
            "                \"question_type\": 25,\n" +
            "                \"items\": [\n" +
            "                    {\n" +
            "                        \"standard_code\": \"01\",\n" +
            "                        \"mark_items\": [\n" +
            "                            {\n" +
            "                                \"remark\": \"知道物质由氮元素、氢元素组成，且原子个数比为1:2，或(NH<span style=\\\" vertical-align:sub; \\\">2</span>)<span style=\\\" vertical-align:sub; \\\">n</span><br/>\",\n" +
            "                                \"score\": \"3\"\n" +
            "                            },\n" +
            "                            {\n" +
            "                                \"remark\": \"知道物质由氮元素、氢元素组成，且写出化学式NH<span style=\\\" vertical-align:sub; \\\">2</span><br/>\",\n" +
            "                                \"score\": \"2\"\n" +
            "                            },\n" +
            "                            {\n" +
            "                                \"remark\": \"物质由氮元素、氢元素组成；<br/>\",\n" +
            "                                \"score\": \"1\"\n" +
            "                            },\n" +
            "                            {\n" +
            "                                \"remark\": \"该未知气体是由氮气和氢气组成的。\",\n" +
            "                                \"score\": \"0\"\n" +
            "                            }\n" +
            "                        ]\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"explanation\": \"<p>020501</p>\",\n" +
            "                \"answer\": \"<p>物质由氮元素、氢元素组成，且原子个数比为1:2，或<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/9ffd98573dce496cb1153860a5e2c4c1.001.jpeg?v=20160325181742\\\" />。</p>\",\n" +
            "                \"score\": 3,\n" +
            "                \"sq_code\": \"020501\",\n" +
            "                \"options\": []\n" +
            "            },\n" +
            "            {\n" +
            "                \"body\": \"<p>请写出你的结论和你的依据。</p>\",\n" +
            "                \"question_type\": 25,\n" +
            "                \"items\": [\n" +
            "                    {\n" +
            "                        \"standard_code\": \"01\",\n" +
            "                        \"mark_items\": [\n" +
            "                            {\n" +
            "                                \"remark\": \"由氮气与氢气的体积比1:2，气体的体积比等于气体的分子个数比，知道氮气和氢气的分子个数比都是1:2，而氮气和氢气都是双原子分子，所以氮原子和氢原子的原子个数比是1:2。<br/>\",\n" +
            "                                \"score\": \"1\"\n" +
            "                            },\n" +
            "                            {\n" +
            "                                \"remark\": \"其他\",\n" +
            "                                \"score\": \"0\"\n" +
            "                            }\n" +
            "                        ]\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"explanation\": \"<p>020502</p>\",\n" +
            "                \"answer\": \"<p>由氮气与氢气的体积比1:2，气体的体积比等于气体的分子个数比，知道氮气和氢气的分子个数比都是1:2，而氮气和氢气都是双原子分子，所以氮原子和氢原子的原子个数比是1:2。</p>\",\n" +
            "                \"score\": 1,\n" +
            "                \"sq_code\": \"020502\",\n" +
            "                \"options\": []\n" +
            "            }\n" +
            "        ]\n" +
            "    }\n" +
            "]";

    /**
     * A ten-element array that repeats the DATA entries except the one with id 2ee529b0, in the
     * same order. Sub-item scores are written as decimals (4.0, 3.0, 1.0), unlike the integers in
     * DATA. Each "options" array contains only whitespace, which a JSON parser reads as an empty
     * array, just as in DATA. As elsewhere, mark_items scores are strings and must be converted
     * before any arithmetic. One example: the tiers "3", "2", "1", "0" under the sub-item whose
     * score is 3.0 have the top tier equal to that score.
     */
    public static final String DEMO_QUESTION = "[\n" +
            "  {\n" +
            "    \"id\": \"0aeceff2-5a9b-46ee-bd8d-e2f510b52f7a\",\n" +
            "    \"complex_body\": \"<p>一工厂工业废水中可能含有<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/d76e180193c6498a9124428358352aa4.001.jpeg?v=20160325181742\\\" />和<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/d76e180193c6498a9124428358352aa4.002.jpeg?v=20160325181742\\\" />，科研小组取少量工业废水水样，向其中加入Zn粉和Cu粉的混合物，过滤后，溶液为蓝色。</p>\",\n" +
            "    \"complex_explanation\": \"\",\n" +
            "    \"question_type\": 50,\n" +
            "    \"subjective\": true,\n" +
            "    \"sub_items\": [\n" +
            "      {\n" +
            "        \"body\": \"<p>关于工业废水你能得出的结论是________；</p>\",\n" +
            "        \"question_type\": 25,\n" +
            "        \"items\": [\n" +
            "          {\n" +
            "            \"standard_code\": \"01\",\n" +
            "            \"mark_items\": [\n" +
            "              {\n" +
            "                \"remark\": \"一定含有AgNO<span style=\\\" vertical-align:sub; \\\">3</span>，可能含有Al(NO<span style=\\\" vertical-align:sub; \\\">3</span>)<span style=\\\" vertical-align:sub; \\\">3</span><br/>\",\n" +
            "                \"score\": \"4\"\n" +
            "              },\n" +
            "              {\n" +
            "                \"remark\": \"其他\",\n" +
            "                \"score\": \"0\"\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"explanation\": \"<p>030401</p>\",\n" +
            "        \"answer\": \"<p>一定含有<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/d76e180193c6498a9124428358352aa4.003.jpeg?v=20160325181742\\\" />，可能含有<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/d76e180193c6498a9124428358352aa4.004.jpeg?v=20160325181742\\\" /></p>\",\n" +
            "        \"score\": 4.0,\n" +
            "        \"sq_code\": \"030401\",\n" +
            "        \"options\": [\n" +
            "          \n" +
            "        ]\n" +
            "      },\n" +
            "      {\n" +
            "        \"body\": \"<p>过滤时，滤纸上一定有【1】，可能有【2】；滤液中一定有【3】。</p>\",\n" +
            "        \"question_type\": 20,\n" +
            "        \"items\": [\n" +
            "          {\n" +
            "            \"standard_code\": \"01\",\n" +
            "            \"mark_items\": [\n" +
            "              {\n" +
            "                \"remark\": \"滤纸上一定有Ag，可能有Cu，滤液中一定有Zn(NO<span style=\\\" vertical-align:sub; \\\">3</span>)<span style=\\\" vertical-align:sub; \\\">2</span>，Cu(NO<span style=\\\" vertical-align:sub; \\\">3</span>)<span style=\\\" vertical-align:sub; \\\">2</span><br/>\",\n" +
            "                \"score\": \"4\"\n" +
            "              },\n" +
            "              {\n" +
            "                \"remark\": \"其他\",\n" +
            "                \"score\": \"0\"\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"explanation\": \"<p>030402</p>\",\n" +
            "        \"answer\": \"[{\\\"type\\\":\\\"sequence\\\",\\\"index\\\":[1],\\\"value\\\":[\\\"Ag\\\"]},{\\\"type\\\":\\\"sequence\\\",\\\"index\\\":[2],\\\"value\\\":[\\\"Cu\\\"]},{\\\"type\\\":\\\"sequence\\\",\\\"index\\\":[3],\\\"value\\\":[\\\"Zn(NO3)2，Cu(NO3)2\\\"]}]\",\n" +
            "        \"score\": 4.0,\n" +
            "        \"sq_code\": \"030402\",\n" +
            "        \"options\": [\n" +
            "          \n" +
            "        ]\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": \"2149857e-8b6c-4c7b-87a0-6321963779d2\",\n" +
            "    \"complex_body\": \"<p>某同学通过燃烧实验证明蜡烛含有碳、氢元素。</p>\",\n" +
            "    \"complex_explanation\": \"\",\n" +
            "    \"question_type\": 50,\n" +
            "    \"subjective\": true,\n" +
            "    \"sub_items\": [\n" +
            "      {\n" +
            "        \"body\": \"<p>你觉得需要获得的关键证据是什么？</p>\",\n" +
            "        \"question_type\": 25,\n" +
            "        \"items\": [\n" +
            "          {\n" +
            "            \"standard_code\": \"01\",\n" +
            "            \"mark_items\": [\n" +
            "              {\n" +
            "                \"remark\": \"检验产物中含有H<span style=\\\" vertical-align:sub; \\\">2</span>O和CO<span style=\\\" vertical-align:sub; \\\">2</span>，或者干冷烧杯壁有液滴，澄清石灰水变浑<br/>\",\n" +
            "                \"score\": \"3\"\n" +
            "              },\n" +
            "              {\n" +
            "                \"remark\": \"其他\",\n" +
            "                \"score\": \"0\"\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"explanation\": \"<p>020401</p>\",\n" +
            "        \"answer\": \"<p>检验产物中含有<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/95b0b594019c4d00b4f5240e3881c300.001.jpeg?v=20160325181742\\\" />和<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/95b0b594019c4d00b4f5240e3881c300.002.jpeg?v=20160325181742\\\" />，或者干冷烧杯壁有液滴，澄清石灰水变浑。</p>\",\n" +
            "        \"score\": 3.0,\n" +
            "        \"sq_code\": \"020401\",\n" +
            "        \"options\": [\n" +
            "          \n" +
            "        ]\n" +
            "      },\n" +
            "      {\n" +
            "        \"body\": \"<p>请说明你的理由？</p>\",\n" +
            "        \"question_type\": 25,\n" +
            "        \"items\": [\n" +
            "          {\n" +
            "            \"standard_code\": \"01\",\n" +
            "            \"mark_items\": [\n" +
            "              {\n" +
            "                \"remark\": \"反应物为蜡烛和氧气，氧气中只有氧元素，若产物中含有碳、氢元素，则说明碳氢元素来源于蜡烛<br/>\",\n" +
            "                \"score\": \"1\"\n" +
            "              },\n" +
            "              {\n" +
            "                \"remark\": \"其他\",\n" +
            "                \"score\": \"0\"\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"explanation\": \"<p>020402</p>\",\n" +
            "        \"answer\": \"<p>反应物为蜡烛和氧气，氧气中只有氧元素，若产物中含有碳、氢元素，则说明碳氢元素来源于蜡烛。</p>\",\n" +
            "        \"score\": 1.0,\n" +
            "        \"sq_code\": \"020402\",\n" +
            "        \"options\": [\n" +
            "          \n" +
            "        ]\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": \"3dc18318-379c-4e17-a19a-5e86bad1ed3c\",\n" +
            "    \"complex_body\": \"<p>蛋白质分子复杂，一种蛋白质分子的分子式为<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/6074a859c2b74045ac80f30bdc79b6e7.001.jpeg?v=20160325181742\\\" />。牛奶中的主要营养物质是蛋白质，蛋白质含量高的牛奶质量相对好。</p>\",\n" +
            "    \"complex_explanation\": \"\",\n" +
            "    \"question_type\": 50,\n" +
            "    \"subjective\": true,\n" +
            "    \"sub_items\": [\n" +
            "      {\n" +
            "        \"body\": \"<p>我国检测牛奶质量曾经使用下述方法：将牛奶中的蛋白质全部转变为氨（<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/6074a859c2b74045ac80f30bdc79b6e7.002.jpeg?v=20160325181742\\\" />），通过测定氨中氮的含量确定牛奶的质量等级。这个检测方法的依据是“化学变化中元素守恒”。请你解释为什么“化学变化中元素守恒”？</p>\",\n" +
            "        \"question_type\": 25,\n" +
            "        \"items\": [\n" +
            "          {\n" +
            "            \"standard_code\": \"01\",\n" +
            "            \"mark_items\": [\n" +
            "              {\n" +
            "                \"remark\": \"化学变化中原子不变。同一类原子统称为元素，所以元素守恒。<br/>\",\n" +
            "                \"score\": \"1\"\n" +
            "              },\n" +
            "              {\n" +
            "                \"remark\": \"其他\",\n" +
            "                \"score\": \"0\"\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"explanation\": \"<p>020601</p>\",\n" +
            "        \"answer\": \"<p>化学变化中原子不变。同一类原子统称为元素，所以元素守恒。</p>\",\n" +
            "        \"score\": 1.0,\n" +
            "        \"sq_code\": \"020601\",\n" +
            "        \"options\": [\n" +
            "          \n" +
            "        ]\n" +
            "      },\n" +
            "      {\n" +
            "        \"body\": \"<p>三聚氰胺的化学式为：<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/6074a859c2b74045ac80f30bdc79b6e7.003.jpeg?v=20160325181742\\\" />，曾经有不法分子将三聚氰胺掺入奶粉中获利。不法分子选择在奶粉中掺入三聚氰胺，说明三聚氰胺具有什么特征？</p>\",\n" +
            "        \"question_type\": 25,\n" +
            "        \"items\": [\n" +
            "          {\n" +
            "            \"standard_code\": \"01\",\n" +
            "            \"mark_items\": [\n" +
            "              {\n" +
            "                \"remark\": \"含氮量高，可转化为氨 （可包括可溶、无味、低毒等）<br/>\",\n" +
            "                \"score\": \"3\"\n" +
            "              },\n" +
            "              {\n" +
            "                \"remark\": \"含氮量高<br/>\",\n" +
            "                \"score\": \"1\"\n" +
            "              },\n" +
            "              {\n" +
            "                \"remark\": \"其他\",\n" +
            "                \"score\": \"0\"\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"explanation\": \"<p>020602</p>\",\n" +
            "        \"answer\": \"<p>含氮量高，可转化为氨（可包括可溶、无味、低毒等）。</p>\",\n" +
            "        \"score\": 3.0,\n" +
            "        \"sq_code\": \"020602\",\n" +
            "        \"options\": [\n" +
            "          \n" +
            "        ]\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": \"671bd2a4-b214-4f5c-8ec9-c4c18fa747c1\",\n" +
            "    \"complex_body\": \"<span><p>小丽查阅资料：Na、Mg、Fe与水反应的条件如下表所示。</p><p><img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/7992541897ab43e1a3acdeb0bc336709.001.png?v=20160325181742\\\" /></p></span>\",\n" +
            "    \"complex_explanation\": \"\",\n" +
            "    \"question_type\": 50,\n" +
            "    \"subjective\": true,\n" +
            "    \"sub_items\": [\n" +
            "      {\n" +
            "        \"body\": \"<p>综合表中资料，写出你的推测。</p>\",\n" +
            "        \"question_type\": 25,\n" +
            "        \"items\": [\n" +
            "          {\n" +
            "            \"standard_code\": \"01\",\n" +
            "            \"mark_items\": [\n" +
            "              {\n" +
            "                \"remark\": \"Na、Mg、Al的金属活动性依次降低，且为氢前金属<br/>\",\n" +
            "                \"score\": \"5\"\n" +
            "              },\n" +
            "              {\n" +
            "                \"remark\": \"其他\",\n" +
            "                \"score\": \"0\"\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"explanation\": \"<p>040201</p>\",\n" +
            "        \"answer\": \"<p>Na、Mg、Al的金属活动性依次降低，且为氢前金属</p>\",\n" +
            "        \"score\": 5.0,\n" +
            "        \"sq_code\": \"040201\",\n" +
            "        \"options\": [\n" +
            "          \n" +
            "        ]\n" +
            "      },\n" +
            "      {\n" +
            "        \"body\": \"<p>是否可以将第3组实验改为Fe与盐酸，说明理由？</p>\",\n" +
            "        \"question_type\": 25,\n" +
            "        \"items\": [\n" +
            "          {\n" +
            "            \"standard_code\": \"01\",\n" +
            "            \"mark_items\": [\n" +
            "              {\n" +
            "                \"remark\": \"不能，对比时需要控制变量。<br/>\",\n" +
            "                \"score\": \"5\"\n" +
            "              },\n" +
            "              {\n" +
            "                \"remark\": \"其他\",\n" +
            "                \"score\": \"0\"\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"explanation\": \"<p>040202</p>\",\n" +
            "        \"answer\": \"<p>不能，对比时需要控制变量。</p>\",\n" +
            "        \"score\": 5.0,\n" +
            "        \"sq_code\": \"040202\",\n" +
            "        \"options\": [\n" +
            "          \n" +
            "        ]\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": \"7eb69f71-40d3-43ff-a6ed-8edd368bfb5c\",\n" +
            "    \"complex_body\": \"\",\n" +
            "    \"complex_explanation\": \"\",\n" +
            "    \"question_type\": 25,\n" +
            "    \"subjective\": true,\n" +
            "    \"sub_items\": [\n" +
            "      {\n" +
            "        \"body\": \"<p>某同学将Fe与<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/2435d1578f8b487baea3f4ba05177954.001.jpeg?v=20160325181742\\\" />溶液、Zn与<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/2435d1578f8b487baea3f4ba05177954.002.jpeg?v=20160325181742\\\" />溶液分别混合，观察现象。你认为他的实验目的是什么？</p>\",\n" +
            "        \"question_type\": 25,\n" +
            "        \"items\": [\n" +
            "          {\n" +
            "            \"standard_code\": \"01\",\n" +
            "            \"mark_items\": [\n" +
            "              {\n" +
            "                \"remark\": \"比较铁和铜的金属活动性；锌和铜的金属活动性<br/>\",\n" +
            "                \"score\": \"4\"\n" +
            "              },\n" +
            "              {\n" +
            "                \"remark\": \"其他\",\n" +
            "                \"score\": \"0\"\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"explanation\": \"<p>030301</p>\",\n" +
            "        \"answer\": \"<p>比较铁和铜的金属活动性；锌和铜的金属活动性</p>\",\n" +
            "        \"score\": 4.0,\n" +
            "        \"sq_code\": \"030301\",\n" +
            "        \"options\": [\n" +
            "          \n" +
            "        ]\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": \"888ec6d6-1f3e-4e18-b7b1-963020da7fca\",\n" +
            "    \"complex_body\": \"\",\n" +
            "    \"complex_explanation\": \"\",\n" +
            "    \"question_type\": 25,\n" +
            "    \"subjective\": true,\n" +
            "    \"sub_items\": [\n" +
            "      {\n" +
            "        \"body\": \"<span><p>小丽在网络中看到镁是航空工业的重要材料，欲通过实验探究镁的性质。</p><p>小丽推测镁能与<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/671ead196dad463b97e6f95240686b37.001.jpeg?v=20160325181742\\\" />反应、与稀盐酸反应、与硫酸铜溶液反应，请写出小丽推测的依据。</p></span>\",\n" +
            "        \"question_type\": 25,\n" +
            "        \"items\": [\n" +
            "          {\n" +
            "            \"standard_code\": \"01\",\n" +
            "            \"mark_items\": [\n" +
            "              {\n" +
            "                \"remark\": \"镁在金属活动顺序表中，是氢前金属<br/>\",\n" +
            "                \"score\": \"10\"\n" +
            "              },\n" +
            "              {\n" +
            "                \"remark\": \"其他\",\n" +
            "                \"score\": \"0\"\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"explanation\": \"<p>040101</p>\",\n" +
            "        \"answer\": \"<p>镁在金属活动顺序表中，是氢前金属</p>\",\n" +
            "        \"score\": 10.0,\n" +
            "        \"sq_code\": \"040101\",\n" +
            "        \"options\": [\n" +
            "          \n" +
            "        ]\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": \"9c8e3c54-021e-4569-ade8-e3a7fbe651c9\",\n" +
            "    \"complex_body\": \"\",\n" +
            "    \"complex_explanation\": \"\",\n" +
            "    \"question_type\": 25,\n" +
            "    \"subjective\": true,\n" +
            "    \"sub_items\": [\n" +
            "      {\n" +
            "        \"body\": \"<p>锌片放置在空气中表面会变暗，经检测表面物质为<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/60dc1da6920b4770b38c1b54b9aaf82c.001.jpeg?v=20160325181742\\\" />，有同学认为空气中的氧气起了重要作用，也有同学认为，空气中的氧气有可能没有参与反应。你的观点是什么？理由是什么？</p>\",\n" +
            "        \"question_type\": 25,\n" +
            "        \"items\": [\n" +
            "          {\n" +
            "            \"standard_code\": \"01\",\n" +
            "            \"mark_items\": [\n" +
            "              {\n" +
            "                \"remark\": \"氧气一定参与反应。理由是锌片从单质锌变为Zn<span style=\\\" vertical-align:sub; \\\">2</span>(OH)<span style=\\\" vertical-align:sub; \\\">2</span>CO<span style=\\\" vertical-align:sub; \\\">3</span>，增加了碳、氢、氧三种元素，这些元素均来自于空气，但是空气中水中氢氧原子个数比为2:1，二氧化碳中碳氧原子个数比为1:2，而此物质中氢氧原子个数比和碳氧原子个数比都低于空气中的水和二氧化碳，因此必须有另外的物质提供氧元素，应该是氧气。<br/>\",\n" +
            "                \"score\": \"4\"\n" +
            "              },\n" +
            "              {\n" +
            "                \"remark\": \"其他\",\n" +
            "                \"score\": \"0\"\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"explanation\": \"<p>030201</p>\",\n" +
            "        \"answer\": \"<p>氧气一定参与反应。理由是锌片从单质锌变为<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/60dc1da6920b4770b38c1b54b9aaf82c.002.jpeg?v=20160325181742\\\" />，增加了碳、氢、氧三种元素，这些元素均来自于空气，但是空气中水中氢氧原子个数比为2:1，二氧化碳中碳氧原子个数比为1:2，而此物质中氢氧原子个数比和碳氧原子个数比都低于空气中的水和二氧化碳，因此必须有另外的物质提供氧元素，应该是氧气。</p>\",\n" +
            "        \"score\": 4.0,\n" +
            "        \"sq_code\": \"030201\",\n" +
            "        \"options\": [\n" +
            "          \n" +
            "        ]\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": \"abb42b37-fafe-4f62-9d7f-03c09bc1bdbd\",\n" +
            "    \"complex_body\": \"\",\n" +
            "    \"complex_explanation\": \"\",\n" +
            "    \"question_type\": 25,\n" +
            "    \"subjective\": true,\n" +
            "    \"sub_items\": [\n" +
            "      {\n" +
            "        \"body\": \"<span><p>对物质组成和结构的研究，是化学学科的重要内容。</p><p>填写下表中的空白。</p><p><img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/aff22c6f2e8c40418f7f080ba45f75e3.001.png?v=20160325181742\\\" /></p><p>①________?? ②________③________? ④________?? ⑤________</p></span>\",\n" +
            "        \"question_type\": 25,\n" +
            "        \"items\": [\n" +
            "          {\n" +
            "            \"standard_code\": \"01\",\n" +
            "            \"mark_items\": [\n" +
            "              {\n" +
            "                \"remark\": \"氮气、氧化钾<br/>\",\n" +
            "                \"score\": \"2\"\n" +
            "              },\n" +
            "              {\n" +
            "                \"remark\": \"其他\",\n" +
            "                \"score\": \"0\"\n" +
            "              }\n" +
            "            ]\n" +
            "          },\n" +
            "          {\n" +
            "            \"standard_code\": \"02\",\n" +
            "            \"mark_items\": [\n" +
            "              {\n" +
            "                \"remark\": \"Fe<span style=\\\" vertical-align:sub; \\\">2</span>(SO<span style=\\\" vertical-align:sub; \\\">4</span>)<span style=\\\" vertical-align:sub; \\\">3</span><br/>\",\n" +
            "                \"score\": \"2\"\n" +
            "              },\n" +
            "              {\n" +
            "                \"remark\": \"其他\",\n" +
            "                \"score\": \"0\"\n" +
            "              }\n" +
            "            ]\n" +
            "          },\n" +
            "          {\n" +
            "            \"standard_code\": \"03\",\n" +
            "            \"mark_items\": [\n" +
            "              {\n" +
            "                \"remark\": \"单质、氧化物（或者化合物）<br/>\",\n" +
            "                \"score\": \"2\"\n" +
            "              },\n" +
            "              {\n" +
            "                \"remark\": \"其他\",\n" +
            "                \"score\": \"0\"\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"explanation\": \"<p>020101</p>\",\n" +
            "        \"answer\": \"<p>氮气、氧化钾（2分）；<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/aff22c6f2e8c40418f7f080ba45f75e3.002.jpeg?v=20160325181742\\\" />（2分）；单质、氧化物（或者化合物）（2分）。</p>\",\n" +
            "        \"score\": 6.0,\n" +
            "        \"sq_code\": \"020101\",\n" +
            "        \"options\": [\n" +
            "          \n" +
            "        ]\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": \"b030e5af-65b8-4910-99b6-efa19183e45b\",\n" +
            "    \"complex_body\": \"\",\n" +
            "    \"complex_explanation\": \"\",\n" +
            "    \"question_type\": 25,\n" +
            "    \"subjective\": true,\n" +
            "    \"sub_items\": [\n" +
            "      {\n" +
            "        \"body\": \"<p>氢元素和氯元素可以构成化合物HCl。请解释为什么该物质中氢原子、氯原子的个数比是1:1，而不是其他比例关系？</p>\",\n" +
            "        \"question_type\": 25,\n" +
            "        \"items\": [\n" +
            "          {\n" +
            "            \"standard_code\": \"01\",\n" +
            "            \"mark_items\": [\n" +
            "              {\n" +
            "                \"remark\": \"氢元素化合价为+1价；氯元素化合价为-1价<br/>\",\n" +
            "                \"score\": \"1\"\n" +
            "              },\n" +
            "              {\n" +
            "                \"remark\": \"其他\",\n" +
            "                \"score\": \"0\"\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"explanation\": \"<p>020301</p>\",\n" +
            "        \"answer\": \"<p>氢元素化合价为+1价；氯元素化合价为-1价</p>\",\n" +
            "        \"score\": 1.0,\n" +
            "        \"sq_code\": \"020301\",\n" +
            "        \"options\": [\n" +
            "          \n" +
            "        ]\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": \"cc75183d-0412-4647-8796-244c45179684\",\n" +
            "    \"complex_body\": \"<p>某未知气体一定条件下可分解为氮气和氢气，且氮气和氢气的体积比为1:2，已知在相同条件下，气体的体积比等于气体的分子个数比。</p>\",\n" +
            "    \"complex_explanation\": \"\",\n" +
            "    \"question_type\": 50,\n" +
            "    \"subjective\": true,\n" +
            "    \"sub_items\": [\n" +
            "      {\n" +
            "        \"body\": \"<p>通过以上信息，你能得到关于该未知气体组成的什么结论？</p>\",\n" +
            "        \"question_type\": 25,\n" +
            "        \"items\": [\n" +
            "          {\n" +
            "            \"standard_code\": \"01\",\n" +
            "            \"mark_items\": [\n" +
            "              {\n" +
            "                \"remark\": \"知道物质由氮元素、氢元素组成，且原子个数比为1:2，或(NH<span style=\\\" vertical-align:sub; \\\">2</span>)<span style=\\\" vertical-align:sub; \\\">n</span><br/>\",\n" +
            "                \"score\": \"3\"\n" +
            "              },\n" +
            "              {\n" +
            "                \"remark\": \"知道物质由氮元素、氢元素组成，且写出化学式NH<span style=\\\" vertical-align:sub; \\\">2</span><br/>\",\n" +
            "                \"score\": \"2\"\n" +
            "              },\n" +
            "              {\n" +
            "                \"remark\": \"物质由氮元素、氢元素组成；<br/>\",\n" +
            "                \"score\": \"1\"\n" +
            "              },\n" +
            "              {\n" +
            "                \"remark\": \"该未知气体是由氮气和氢气组成的。\",\n" +
            "                \"score\": \"0\"\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"explanation\": \"<p>020501</p>\",\n" +
            "        \"answer\": \"<p>物质由氮元素、氢元素组成，且原子个数比为1:2，或<img style='vertical-align:middle' src=\\\"http://img.example/s/p/3038/3e475d7eb33c4cf99398247293ddf6a2/9ffd98573dce496cb1153860a5e2c4c1.001.jpeg?v=20160325181742\\\" />。</p>\",\n" +
            "        \"score\": 3.0,\n" +
            "        \"sq_code\": \"020501\",\n" +
            "        \"options\": [\n" +
            "          \n" +
            "        ]\n" +
            "      },\n" +
            "      {\n" +
            "        \"body\": \"<p>请写出你的结论和你的依据。</p>\",\n" +
            "        \"question_type\": 25,\n" +
            "        \"items\": [\n" +
            "          {\n" +
            "            \"standard_code\": \"01\",\n" +
            "            \"mark_items\": [\n" +
            "              {\n" +
            "                \"remark\": \"由氮气与氢气的体积比1:2，气体的体积比等于气体的分子个数比，知道氮气和氢气的分子个数比都是1:2，而氮气和氢气都是双原子分子，所以氮原子和氢原子的原子个数比是1:2。<br/>\",\n" +
            "                \"score\": \"1\"\n" +
            "              },\n" +
            "              {\n" +
            "                \"remark\": \"其他\",\n" +
            "                \"score\": \"0\"\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"explanation\": \"<p>020502</p>\",\n" +
            "        \"answer\": \"<p>由氮气与氢气的体积比1:2，气体的体积比等于气体的分子个数比，知道氮气和氢气的分子个数比都是1:2，而氮气和氢气都是双原子分子，所以氮原子和氢原子的原子个数比是1:2。</p>\",\n" +
            "        \"score\": 1.0,\n" +
            "        \"sq_code\": \"020502\",\n" +
            "        \"options\": [\n" +
            "          \n" +
            "        ]\n" +
            "      }\n" +
            "    ]\n" +
            "  }\n" +
            "]";

    /**
     * A single answer-record object, not an array. The leading spaces are legal JSON whitespace,
     * so parsers skip them. Its question_id equals the first id in CHOICE_QUESTION, and its one
     * entry in "subs" holds the chosen letter "B", while that question's stored answer is "C".
     * Both question_answer_status fields are 7, and score and cost_seconds are 0. The numeric
     * user_id 2079927569 is below the int maximum of 2147483647, so it binds to either an int or a
     * long field.
     */
    public static final String MARKINFO_OBJECTIVE = "    {\n" +
            "        \"session_id\": \"ef1e9c86-869c-43aa-be99-17b272dd1c34\",\n" +
            "        \"app_id\": 1234567890,\n" +
            "        \"user_id\": 2079927569,\n" +
            "        \"paper_id\": \"968c2fe7-b14d-48a9-bfd4-60e9c658bfaa\",\n" +
            "        \"paper_version\": 0,\n" +
            "        \"question_id\": \"02f43ea3-d203-47b5-9a3d-b77ea5549f89\",\n" +
            "        \"question_version\": 0,\n" +
            "        \"question_answer_status\": 7,\n" +
            "        \"score\": 0,\n" +
            "        \"cost_seconds\": 0,\n" +
            "        \"marking_user_id\": 0,\n" +
            "        \"subs\": [\n" +
            "            {\n" +
            "                \"answer\": \"B\",\n" +
            "                \"question_answer_status\": 7,\n" +
            "                \"score\": 0\n" +
            "            }\n" +
            "        ],\n" +
            "        \"answer\": \"\"\n" +
            "    }";

    /**
     * A single answer-record object for a subjective question. Its top-level "answer" is a JSON
     * object escaped into a string, with a "type" key and a "data" array of entries carrying id,
     * url and server_url. It therefore needs a second parse after the outer one. The sub entry's
     * answer is an empty string. The statuses are 1 here, and score is written as 0.0 rather than
     * the 0 used in MARKINFO_OBJECTIVE. Its question_id is not among the ids in this class's
     * question arrays.
     */
    public static final String MARKINFO_SUBJECTIVE = "  {\n" +
            "    \"session_id\": \"4d0e5061-30ba-4edf-b59b-2a4fc8241609\",\n" +
            "    \"app_id\": 1234567890,\n" +
            "    \"user_id\": 2079929913,\n" +
            "    \"paper_id\": \"ecc71d85-33f6-4754-9693-d5ad88be523f\",\n" +
            "    \"paper_version\": 0,\n" +
            "    \"question_id\": \"5a201432-8458-49a2-96ea-146be26c1bf1\",\n" +
            "    \"question_version\": 0,\n" +
            "    \"question_answer_status\": 1,\n" +
            "    \"score\": 0.0,\n" +
            "    \"cost_seconds\": 0,\n" +
            "    \"marking_user_id\": 0,\n" +
            "    \"subs\": [\n" +
            "      {\n" +
            "        \"answer\": \"\",\n" +
            "        \"question_answer_status\": 1,\n" +
            "        \"score\": 0.0\n" +
            "      }\n" +
            "    ],\n" +
            "    \"answer\": \"{\\\"type\\\":\\\"cs_image\\\",\\\"data\\\":[{\\\"id\\\":\\\"006c0e1c-4b89-4390-9446-6993cb11a6d5\\\",\\\"url\\\":\\\"http://cs.example/v0.1/download?dentryId=006c0e1c-4b89-4390-9446-6993cb11a6d5\\\",\\\"server_url\\\":\\\"http://cs.example/v0.1\\\"}]}\"\n" +
            "  }";

    /**
     * Every member of this class is a static constant, so an instance holds no state, and the
     * constant fields can be read without creating one. The constructor is public, so any caller
     * may still create an instance.
     */
    public StringDataDemoUtil() {
    }

}

/*
 * A list entry for a training plan: id, cover image, name, difficulty level and total duration.
 */
package com.solnerex.plan.data

class PlanListBean(
    val id: String,
    /**
     * 主图片
     */
    val cover: String,
    /**
     * 训练计划名称
     */
    val name: String,
    /**
     *训练计划难度
     */
    val level: Int,
    /**
     *训练计划总长度
     */
    val duration: Int,

    )

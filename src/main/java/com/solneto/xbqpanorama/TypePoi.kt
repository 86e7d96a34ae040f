/*
 * Kinds of point of interest; only a single plain point exists.
 */
package com.solneto.xbqpanorama

enum class TypePoi { POINT }

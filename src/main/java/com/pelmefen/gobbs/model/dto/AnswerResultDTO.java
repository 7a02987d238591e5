package com.pelmefen.gobbs.model.dto;

/**
 * The other version's name for QADto: the same bean.
 */
public class AnswerResultDTO extends QADto {
}

/*
 * Enumerates two file kinds, each carrying a fixed description string in desc.
 */
package com.galdador.wjlltaqbf.data.bean

enum class FileType(val desc: String) {
    IMG("图片"),
    VIDEO("视频");
}

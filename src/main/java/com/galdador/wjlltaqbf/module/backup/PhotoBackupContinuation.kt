package com.galdador.wjlltaqbf.module.backup

package ru.talledor.utils.mask

import android.text.Editable
import android.text.TextWatcher

class EditTextMask(private var mask: String = "+#(###)##-##-##") : TextWatcher {
    private var isRunning = false //Защита от рекурсии при изменении текста внутри обработчика
    private var isDeleting = false
    private val maskSeparators = setOf('-', '(', ')', '+')

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        // A change that removes more characters than it adds counts as deletion, and
        // afterTextChanged then leaves the text unformatted.
        isDeleting = count > after
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        //Если в настоящий момент работает рекурсия или мы удаляем текст, а в тексте больше одного символа, тогда ничего не делаем
        if ((isRunning || isDeleting) && editable.length > 1) {
            // Edits made below re-enter this method and are skipped here. Text of 0 or 1
            // characters still passes, so an emptied field gets its '+' back.
            return
        }
        isRunning = true

        // Snapshot of the length. After the '+' is appended it stays 0, so the formatting below is
        // skipped.
        var editedTextLenght = editable.length

        if (editedTextLenght == 0 && mask.contains('+')) {
            editable.append('+')
        }

        if (editedTextLenght > 1) {
            //Попытка убрать спецсимволы
            try {
                // Separators come only from the mask, so one typed at the end is dropped.
                if(maskSeparators.contains(editable[editedTextLenght - 1])) {
                    editable.delete(editedTextLenght - 1, editedTextLenght)
                    editedTextLenght--
                }
            }catch (ie: Exception) {}

            //Если текущая длина меньше чем число знаков в маске (форматированный номер)
            if (editedTextLenght < mask.length) {
                //Если последний элемент пробел, а элемент маски на месте пробела не пробел, тогда
                //удаляем его и обновляем текущую длину
                if (editable[editedTextLenght - 1] == ' '
                    && mask[editedTextLenght - 1] != ' '
                ) {
                    editable.delete(editedTextLenght - 1, editedTextLenght)
                    editedTextLenght = editable.length
                }
                //Если следующий элемент маски не #, добавляем его в текст
                if (mask[editedTextLenght] != '#') {
                    // With the default mask, "+7" (length 2) has '(' next, giving "+7(".
                    editable.append(mask[editedTextLenght])
                    //Если маска содержит +, вставляем пропущенный символ маски перед введённым
                } else if (mask[editedTextLenght - 1] != '#'
                    && editable[editedTextLenght - 1] != '+'
                    && mask.contains('+')
                ) {
                    //Проверяем, является ли вводимый символ цифрой
                    if (editable[editedTextLenght - 1].isDigit())
                        // The literal was skipped, so it goes before the typed digit: "+79"
                        // becomes "+7(9".
                        editable.insert(editedTextLenght - 1, mask, editedTextLenght - 1, editedTextLenght)
                }
                //если текст длиннее маски на один символ, тогда последнее введенное значение удаляем
            } else if (editedTextLenght == mask.length + 1) {
                // The default mask holds 15 characters, so a 16th is removed.
                editable.delete(editedTextLenght - 1, editedTextLenght)
            }
        }

        isRunning = false
    }
}

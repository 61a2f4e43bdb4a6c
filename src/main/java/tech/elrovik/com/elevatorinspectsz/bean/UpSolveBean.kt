/*
 * Two counters, solveNumber and notSolveNumber, and both start at zero.
 */
package tech.elrovik.com.elevatorinspectsz.bean

class UpSolveBean {
    var solveNumber = 0
    var notSolveNumber = 0
}
